package unnamed

import com.torvifen.mc.model.mc.CreateOrderError

// Maps a CreateOrderError to its row numbers
internal object RowNumbersGetter : (Any) -> Any {
    override fun invoke(error: Any): Any {
        // Throws ClassCastException if the input is not a CreateOrderError.
        return (error as CreateOrderError).rowNumbers
    }
}
