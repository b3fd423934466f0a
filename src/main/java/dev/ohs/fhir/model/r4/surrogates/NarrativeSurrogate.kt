/*
 * Converts a Narrative to and from a flat serializable shape in which each of status and div sits
 * beside an underscore-prefixed Element. fromModel splits each wrapped value into its plain value
 * and element, and toModel joins them back.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Xhtml
import kotlinx.serialization.Serializable

@Serializable
internal data class NarrativeSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var div: String? = null,
  var _div: Element? = null,
) {
  /**
   * Status and div must be non-null, or the !! operators throw NullPointerException; a null
   * extension list becomes empty.
   */
  fun toModel(): Narrative = Narrative(
    id = id,
    extension = extension.orEmpty(),
    status = status!!.let { Enumeration.of(Narrative.NarrativeStatus.fromCode(it), _status) },
    div = div!!.let { Xhtml.of(it, _div) }!!,
  )

  companion object Companion {
    fun fromModel(model: Narrative): NarrativeSurrogate = with(model) {
      return NarrativeSurrogate(
        id = id,
        extension = extension.ifEmpty { null },
        status = status.value?.code,
        _status = status.toElement(),
        div = div.value,
        _div = div.toElement(),
      )
    }
  }
}
