/*
 * Click listener that pushes one show-input action into the fragment's action subject, chosen by
 * the action code fixed at construction.
 */
package unnamed

import android.view.View
import com.torvifen.mc.ui.createOrder.CreateOrderFragment

class CreateOrderClickListener2(private val fragment:CreateOrderFragment, private val action:Int):View.OnClickListener{
    override fun onClick(view:View?) {
        // Code 0 asks for the delivery type and 1 for the day input with false. Every other code,
        // negatives included, asks for the note.
        when(action){
            0->{
                fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.DeliveryType)
            }
            1->{
                fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Day(false))
            }
            else->{
                fragment.actionSubject.onNext(CreateOrderFragment.Action.ShowInput.Note)
            }
        }
    }
}
