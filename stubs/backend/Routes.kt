// Stand-in for the app's backend server: the endpoints of each part of the API.
package backend

object Routes {
    fun registerAll(server: BackendServer) {
        AuthRoutes.register(server)
        ConfigurationRoutes.register(server)
        FidelityRoutes.register(server)
        ProductsRoutes.register(server)
        OrdersRoutes.register(server)
    }
}
