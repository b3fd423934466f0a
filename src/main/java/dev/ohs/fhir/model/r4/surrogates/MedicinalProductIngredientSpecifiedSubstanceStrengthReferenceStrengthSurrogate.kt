/*
 * Converts a medicinal product ingredient's reference strength between its model type and a flat,
 * serializable form. toModel turns absent lists into empty lists and joins measurementPoint's
 * value with its _measurementPoint element. fromModel does the reverse: it stores empty lists as
 * null and splits measurementPoint into those two fields.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductIngredient
import dev.ohs.fhir.model.r4.Ratio
import kotlinx.serialization.Serializable

/**
 * strength has no default, so serialized input without it fails to decode; every other field may
 * be absent.
 */
@Serializable
public data class MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate(
  public var id: String? = null,
  public var extension: List<Extension>? = null,
  public var modifierExtension: List<Extension>? = null,
  public var substance: CodeableConcept? = null,
  public var strength: Ratio,
  public var strengthLowLimit: Ratio? = null,
  public var measurementPoint: String? = null,
  public var _measurementPoint: Element? = null,
  public var country: List<CodeableConcept>? = null
) {
  public fun toModel(): MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength {
    return MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength(
      id = id,
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      substance = substance,
      strength = strength,
      strengthLowLimit = strengthLowLimit,
      measurementPoint = dev.ohs.fhir.model.r4.String.of(measurementPoint, _measurementPoint),
      country = country ?: emptyList()
    )
  }

  public companion object {
    public
        /**
         * A null measurementPoint leaves both measurementPoint and _measurementPoint null.
         */
        fun fromModel(model: MedicinalProductIngredient.SpecifiedSubstance.Strength.ReferenceStrength):
        MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate = with(model) {
      MedicinalProductIngredientSpecifiedSubstanceStrengthReferenceStrengthSurrogate(
        id = id,
        extension = extension.ifEmpty {
          // An empty list is stored as null, which equals the field default; toModel turns it back
          // into an empty list, so a round trip keeps the list empty.
          null
        },
        modifierExtension = modifierExtension.ifEmpty {
          null
        },
        substance = substance,
        strength = strength,
        strengthLowLimit = strengthLowLimit,
        measurementPoint = measurementPoint?.value,
        _measurementPoint = measurementPoint?.toElement(),
        country = country.ifEmpty {
          null
        }
      )
    }
  }
}
