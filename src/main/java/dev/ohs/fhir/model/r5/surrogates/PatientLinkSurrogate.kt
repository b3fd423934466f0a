/*
 * Converts a Patient link between its serialized surrogate and the model; other and type are
 * required on the way in.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Patient
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * other has no default, so kotlinx.serialization rejects input that lacks it with a
 * MissingFieldException.
 */
@Serializable
internal data class PatientLinkSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ReferenceSerializer::class) var other: Reference,
  var type: String? = null,
  var _type: Element? = null,
) {
  /**
   * type!! throws NullPointerException when no code was read, even if _type is present; the code
   * is resolved through Patient.LinkType.fromCode.
   */
  fun toModel(): Patient.Link =
    Patient.Link(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      other = other,
      type = Enumeration.of(Patient.LinkType.fromCode(type!!), _type),
    )

  companion object {
    // model.type is read without a safe call, but its value may be null, which gives a null code
    // while the Element is kept.
    fun fromModel(model: Patient.Link): PatientLinkSurrogate =
      PatientLinkSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        other = model.other,
        type = model.type.value?.code,
        _type = model.type.toElement(),
      )
  }
}
