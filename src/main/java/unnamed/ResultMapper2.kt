/*
 * Rx mapping function chosen by a kind code, with one shared instance per kind exposed to Java as
 * static fields.
 */
package unnamed

import com.jakewharton.rxbinding2.widget.TextViewEditorActionEvent
import com.torvifen.mc.model.local.ContentDb
import com.torvifen.mc.model.local.SalesPointCompleteDb
import com.torvifen.mc.model.mc.OtherFeature
import com.torvifen.mc.model.result.toMcError
import com.torvifen.mc.model.result.toMcSuccess
import io.reactivex.functions.Function

class ResultMapper2(private val kind: Int) : Function<Any, Any> {

	/**
	 * Kinds 1 and 4 both turn a throwable into an error result. Kind 5 and above only cast the
	 * input to an editor action event and return it unchanged.
	 */
	override fun apply(t: Any): Any = when (kind) {
		0 -> t.toMcSuccess()
		1 -> (t as Throwable).toMcError()
		2 -> (t as SalesPointCompleteDb).toMcSuccess()
		// Drops each content row without an id, keeps the id and title of the rest, and wraps the
		// list as a success; for example, three rows with one null id give two items.
		3 -> (t as List<ContentDb>).mapNotNull {
			OtherFeature.Content(
				id = it.id ?: return@mapNotNull null,
				title = it.title
			)
		}.toMcSuccess()
		4 -> (t as Throwable).toMcError()
		else -> t as TextViewEditorActionEvent
	}

	companion object {
		@JvmField
		val successMapper = ResultMapper2(0)

		@JvmField
		val errorMapper = ResultMapper2(1)

		@JvmField
		val salesPointMapper = ResultMapper2(2)

		@JvmField
		val contentsMapper = ResultMapper2(3)

		@JvmField
		val errorMapper2 = ResultMapper2(4)

		@JvmField
		val editorActionMapper = ResultMapper2(5)
	}
}
