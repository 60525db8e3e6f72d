/*
 * Assembles an McOrderDetail inside an McResult from order fields, a bill and its items, all
 * supplied ahead of time. It is a Callable, so the work runs only when the caller invokes it. The
 * order's rejection reason, sales point and note come from the bill. The final flag comes from the
 * network source's shared settings.
 */
package unnamed

import com.torvifen.cassanova.mobile.commerce.entity.enumeration.DeliveryMode
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.ExternalWorkflowStatus
import com.torvifen.cassanova.mobile.commerce.entity.enumeration.PrepaymentStatus
import com.torvifen.cassanova.mobile.commerce.entity.impl.Bill
import com.torvifen.mc.model.mc.LicenseType
import com.torvifen.mc.model.mc.McDeliveryMode
import com.torvifen.mc.model.mc.McExternalOrdersPaymentType
import com.torvifen.mc.model.mc.McExternalWorkflowStatus
import com.torvifen.mc.model.mc.McOrder
import com.torvifen.mc.model.mc.McOrderDetail
import com.torvifen.mc.model.mc.McOrderDetail.McOrderItem
import com.torvifen.mc.model.mc.McPrepaymentStatus
import com.torvifen.mc.model.result.McResult
import com.torvifen.mc.sources.network.mc.McOrderNetworkSource
import org.joda.time.DateTime
import java.math.BigDecimal
import java.util.concurrent.Callable

class SaveOrderCallable(
	private val orderId: String,
	private val sequence: Long,
	private val status: ExternalWorkflowStatus,
	private val deliveryMode: DeliveryMode,
	private val date: DateTime?,
	private val amount: BigDecimal,
	private val paymentType: McExternalOrdersPaymentType,
	private val prepaymentStatus: PrepaymentStatus?,
	private val bill: Bill,
	private val billItems: List<McOrderItem>,
	private val networkSource: McOrderNetworkSource
) : Callable<McResult<McOrderDetail>> {
	/**
	 * Status, delivery mode and prepayment status are mapped by enum name through valueOf, which
	 * throws IllegalArgumentException if a name has no match. A null prepayment status stays null.
	 * The flag is true only when the buy-from license type is MOBILE_COMMERCE.
	 */
	override fun call() = McResult(McOrderDetail(
		McOrder(
			orderId,
			sequence,
			status.toString().let { McExternalWorkflowStatus.valueOf(it) },
			deliveryMode.toString().let { McDeliveryMode.valueOf(it) },
			date,
			amount,
			paymentType,
			prepaymentStatus?.toString()?.let { McPrepaymentStatus.valueOf(it) },
			false,
			bill.order?.rejectionReason,
			bill.salesPoint,
			true,
			bill.note
		),
		billItems,
		networkSource.sharedSettings.buyFromLicenseType == LicenseType.MOBILE_COMMERCE
	))
}
