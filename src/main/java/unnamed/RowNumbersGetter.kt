package unnamed

import com.torvifen.mc.model.mc.CreateOrderError

// Maps a CreateOrderError to its row numbers
internal object RowNumbersGetter : (Any) -> Any {
    override fun invoke(p1: Any): Any {
        // Throws ClassCastException if the input is not a CreateOrderError.
        return (p1 as CreateOrderError).rowNumbers
    }
}
