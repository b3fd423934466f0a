/*
 * Converts an effect estimate between its model form and a flat serializable form, where each
 * primitive's value and its Element metadata sit in separate fields, such as description and
 * _description. fromModel splits the model into this shape for encoding, and toModel joins the
 * pairs again after decoding. Empty lists become null on the way out and null lists become empty
 * on the way back, so an absent list and an empty one both come back as an empty list.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Decimal.Companion.of
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis.EffectEstimate
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis.EffectEstimate.PrecisionEstimate
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.String.Companion.of
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.DoubleSerializer
import dev.ohs.fhir.model.r4.serializers.EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import kotlinx.serialization.Serializable

/**
 * Extensions, codeable concepts and precision estimates are encoded with the serializers named in
 * their annotations, and value goes through DoubleSerializer.
 */
@Serializable
public data class EffectEvidenceSynthesisEffectEstimateSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var type: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var variantState: CodeableConcept? = null,
  @Serializable(with = DoubleSerializer::class)
  var `value`: Double? = null,
  var _value: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var unitOfMeasure: CodeableConcept? = null,
  var precisionEstimate:
    List<
      @Serializable(with = EffectEvidenceSynthesisEffectEstimatePrecisionEstimateSerializer::class)
      PrecisionEstimate
    >? =
    null,
) {
  /**
   * Both imported functions are named of, and the argument types pick which one runs: the String?
   * pair builds description and the Double? pair builds value.
   */
  public fun toModel(): EffectEstimate =
    EffectEstimate(
      id = id,
      extension = extension ?: listOf(),
      modifierExtension = modifierExtension ?: listOf(),
      description = of(description, _description),
      type = type,
      variantState = variantState,
      `value` = of(`value`, _value),
      unitOfMeasure = unitOfMeasure,
      precisionEstimate = precisionEstimate ?: listOf(),
    )

  public companion object {
    // The decimal passes through its string form into a Double, so 0.25 becomes "0.25" and then
    // 0.25.
    public fun fromModel(model: EffectEstimate): EffectEvidenceSynthesisEffectEstimateSurrogate =
      EffectEvidenceSynthesisEffectEstimateSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        type = model.type,
        variantState = model.variantState,
        `value` = model.value?.value?.toString()?.toDouble(),
        _value = model.value?.toElement(),
        unitOfMeasure = model.unitOfMeasure,
        precisionEstimate = model.precisionEstimate.ifEmpty { null },
      )
  }
}
