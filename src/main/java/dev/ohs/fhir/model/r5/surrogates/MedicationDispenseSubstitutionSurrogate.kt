/*
 * Mirrors a medication dispense Substitution as a flat shape that kotlinx.serialization can
 * encode, using the file-wide CodeableConcept, Extension and Reference serializers. toModel builds
 * the model from decoded data, and fromModel goes the other way. Lists are nullable here but not
 * in the model, so a missing list and an empty one give the same model.
 */
@file:UseSerializers(
  CodeableConceptSerializer::class,
  ExtensionSerializer::class,
  ReferenceSerializer::class,
)

package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.MedicationDispense.Substitution
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.UseSerializers

@Serializable
public data class MedicationDispenseSubstitutionSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var wasSubstituted: kotlin.Boolean? = null,
  public var _wasSubstituted: Element? = null,
  public var type: CodeableConcept? = null,
  public var reason: List<CodeableConcept>? = null,
  public var responsibleParty: Reference? = null,
) {
  public fun toModel(): Substitution {
    // Null lists become empty lists here, and the value and its element are merged back into one
    // Boolean; the !! makes toModel throw whenever Boolean.of returns null.
    return Substitution(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      wasSubstituted =
        dev.ohs.fhir.model.r5.Boolean.of(wasSubstituted, _wasSubstituted)!!,
      type = type,
      reason = reason.orEmpty(),
      responsibleParty = responsibleParty,
    )
  }

  public companion object {
    public fun fromModel(model: Substitution): MedicationDispenseSubstitutionSurrogate {
      // Empty lists become null, and wasSubstituted is split into its plain value and its element,
      // which toModel joins again.
      return MedicationDispenseSubstitutionSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        wasSubstituted = model.wasSubstituted.value,
        _wasSubstituted = model.wasSubstituted.toElement(),
        type = model.type,
        reason = model.reason.ifEmpty { null },
        responsibleParty = model.responsibleParty,
      )
    }
  }
}
