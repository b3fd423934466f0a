/*
 * Maps Reference to and from a flat serializable form in which each primitive field is split into
 * a plain value and an underscore-prefixed Element. fromModel splits each pair and toModel rejoins
 * them, so the two must stay symmetric when a field is added.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Uri
import kotlinx.serialization.Serializable

@Serializable
data class ReferenceSurrogate(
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
  /**
   * A null extension list becomes an empty list, the reverse of fromModel storing an empty one as
   * null.
   */
  fun toModel(): Reference =
    Reference(
      id = id,
      extension = extension ?: listOf(),
      reference = dev.ohs.fhir.model.r5.String.of(
        reference,
        _reference,
      ),
      type = Uri.of(
        type,
        _type,
      ),
      identifier = identifier,
      display = dev.ohs.fhir.model.r5.String.of(
        display,
        _display,
      ),
    )

  companion object {
    // An empty extension list is stored as null, and toModel turns that back into an empty list,
    // so a round trip keeps it empty.
    fun fromModel(model: Reference) = ReferenceSurrogate(
      id = model.id,
      extension = model.extension.takeIf { it.isNotEmpty() },
      reference = model.reference?.value,
      _reference = model.reference?.toElement(),
      type = model.type?.value,
      _type = model.type?.toElement(),
      identifier = model.identifier,
      display = model.display?.value,
      _display = model.display?.toElement(),
    )
  }
}
