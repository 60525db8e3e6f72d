package com.torvifen.mc.model.fi

/**
 * The fidelity account's public contacts; each link is null when not set.
 */
class FiAccount(
    val webSite: String?,
    val facebook: String?,
    val twitter: String?,
    val googlePlus: String?,
    val emails: List<SalesPoint.Email>,
    val phoneNumbers: List<SalesPoint.Phone>,
    val cities: List<SalesPoint.City>
) {
    /**
     * A contact entry shown in the contact list: a number to dial, an address to mail, or a city
     * whose sales point can be chosen.
     */
    sealed class SalesPoint {
        /**
         * toString gives the bare number, so it can be put straight into a "tel:" URI.
         */
        data class Phone(val phoneNumber: String) : SalesPoint() {
            /**
             * Overriding toString leaves the data-class equals and hashCode, which still compare
             * phoneNumber.
             */
            override fun toString() = phoneNumber
        }

        /**
         * toString gives the bare address, so it can be put straight into a "mailto:" URI.
         */
        data class Email(val email: String) : SalesPoint() {
            override fun toString() = email
        }

        /**
         * Keeps the data-class toString, so unlike Phone and Email it cannot go straight into a
         * URI.
         */
        data class City(val salesPointId: Long) : SalesPoint()
    }
}
