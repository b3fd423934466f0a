/*
 * Converts Narrative to and from a serializable surrogate, splitting status and div each into a
 * value and an Element.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Xhtml
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

@Serializable
internal data class NarrativeSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var div: String? = null,
  var _div: Element? = null,
) {
  /**
   * Both fields are required. A null status fails at the first !!, and a null result from Xhtml.of
   * fails at the second.
   */
  fun toModel(): Narrative =
    Narrative(
      id = id,
      extension = extension.orEmpty(),
      status = Enumeration.of(Narrative.NarrativeStatus.fromCode(status!!), _status),
      div = Xhtml.of(div, _div)!!,
    )

  companion object {
    // status code is read through value?, so a status without a value still writes its Element to
    // _status.
    fun fromModel(model: Narrative): NarrativeSurrogate =
      NarrativeSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        div = model.div.value,
        _div = model.div.toElement(),
      )
  }
}
