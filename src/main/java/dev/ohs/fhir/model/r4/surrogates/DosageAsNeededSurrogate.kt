package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean as R4Boolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Dosage
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import kotlinx.serialization.Serializable

/**
 * A take-as-needed fact - a conditional statement for if the medication is actually to be given. The
 * boolean value simply indicates whether or not the medication is only taken when needed. This
 * element is labeled as a modifier because whether or not the medication is still to be given
 * affects the application of the dosage instructions.
 */
@Serializable
internal data class DosageAsNeededSurrogate(
  /**
   * As needed. If true (value = true) specifies "as directed/prn" dosing without a specific
   * indication.
   */
  var asNeededBoolean: Boolean? = null,
  /** Extensions for asNeededBoolean. */
  var _asNeededBoolean: Element? = null,
  @Serializable(CodeableConceptSerializer::class)
  /** An absolute term that identifies the condition. */
  var asNeededCodeableConcept: CodeableConcept? = null
) {
  companion object {
    /**
     * Splits the choice into one field per type; only the field matching the model's variant is
     * set. A boolean is kept as its primitive value plus its extensions under the underscore name,
     * as in FHIR JSON.
     */
    fun fromModel(model: Dosage.AsNeeded): DosageAsNeededSurrogate {
      return DosageAsNeededSurrogate(
        asNeededBoolean = model.asBoolean()?.value?.value,
        _asNeededBoolean = model.asBoolean()?.value?.toElement(),
        asNeededCodeableConcept = model.asCodeableConcept()?.value,
      )
    }
  }

  fun toModel(): Dosage.AsNeeded {
    // Rejoins value and extensions; `!!` makes decoding throw if `from` returns null.
    return Dosage.AsNeeded.from(
      boolean = R4Boolean.of(asNeededBoolean, _asNeededBoolean),
      codeableConcept = asNeededCodeableConcept,
    )!!
  }
}
