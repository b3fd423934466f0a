/*
 * Flattens the R4B Reference model into a serializable shape where each primitive field is split
 * into a value and a matching underscore-prefixed element, and joins them back again. toModel
 * rebuilds the model from both halves, and fromModel splits them apart.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
internal data class ReferenceSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var reference: String? = null,
  var _reference: Element? = null,
  var type: String? = null,
  var _type: Element? = null,
  var identifier: Identifier? = null,
  var display: String? = null,
  var _display: Element? = null,
) {
  fun toModel() = Reference(
    id = id,
    extension = extension.orEmpty(),
    reference = dev.ohs.fhir.model.r4b.String.of(reference, _reference),
    type = Uri.of(type, _type),
    identifier = identifier,
    display = dev.ohs.fhir.model.r4b.String.of(display, _display)
  )

  companion object {
    fun fromModel(model: Reference): ReferenceSurrogate {
      return ReferenceSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        reference = model.reference?.value,
        _reference = model.reference?.toElement(),
        type = model.type?.value,
        _type = model.type?.toElement(),
        identifier = model.identifier,
        display = model.display?.value,
        _display = model.display?.toElement()
      )
    }
  }
}
