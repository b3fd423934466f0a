/*
 * Maps Patient.Link between the model and a serializable form. The link type is split into its
 * code text and an underscore Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Patient
import dev.ohs.fhir.model.r4b.Reference
import kotlinx.serialization.Serializable

@Serializable
data class PatientLinkSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var other: Reference? = null,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * other and type are required. Each is forced with !!, so JSON missing either one throws
   * NullPointerException. The type code is resolved by Patient.LinkType.fromCode before it is
   * wrapped.
   */
  fun toModel(): Patient.Link = Patient.Link(
    id = this@PatientLinkSurrogate.id,
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    other = other!!,
    type = Enumeration.of(Patient.LinkType.fromCode(type!!), _type),
  )

  companion object {
    // type itself is never null in the model, but its value may be. In that case the type text is
    // null and only _type is set.
    fun fromModel(model: Patient.Link): PatientLinkSurrogate = PatientLinkSurrogate(
      id = model.id,
      extension = model.extension.ifEmpty { null },
      modifierExtension = model.modifierExtension.ifEmpty { null },
      other = model.other,
      type = model.type.value?.code,
      _type = model.type.toElement(),
    )
  }
}
