/*
 * Converts the R4 EffectEvidenceSynthesis ResultsByExposure element to and from a flat
 * serializable form. In that form each primitive is split into a plain value field and an
 * underscore-prefixed Element field. toModel joins each pair back into one model value, and
 * fromModel splits them apart again.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.EffectEvidenceSynthesis
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * riskEvidenceSynthesis has no default, so input without it cannot be deserialized, while every
 * other field falls back to null.
 */
@Serializable
public data class EffectEvidenceSynthesisResultsByExposureSurrogate(
  public var id: String? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  public var description: String? = null,
  public var _description: Element? = null,
  public var exposureState: String? = null,
  public var _exposureState: Element? = null,
  public var variantState: @Serializable(with = CodeableConceptSerializer::class) CodeableConcept? =
    null,
  public var riskEvidenceSynthesis: @Serializable(with = ReferenceSerializer::class) Reference,
) {
  /**
   * Null extension lists become empty lists here, and description is built from both its value and
   * its _description element.
   */
  public fun toModel(): EffectEvidenceSynthesis.ResultsByExposure =
    EffectEvidenceSynthesis.ResultsByExposure(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      exposureState =
        exposureState?.let {
          // This runs only when the exposureState code string is non-null, so a lone
          // _exposureState element yields a null exposureState.
          Enumeration.of(
            EffectEvidenceSynthesis.ExposureState.fromCode(it),
            _exposureState,
          )
        },
      variantState = variantState,
      riskEvidenceSynthesis = riskEvidenceSynthesis,
    )

  public companion object {
    // takeIf turns empty extension lists into null, and toModel's orEmpty turns them back into
    // empty lists on the return trip.
    public fun fromModel(model: EffectEvidenceSynthesis.ResultsByExposure):
        EffectEvidenceSynthesisResultsByExposureSurrogate =
      EffectEvidenceSynthesisResultsByExposureSurrogate(
        id = model.id,
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        exposureState = model.exposureState?.value?.code,
        _exposureState = model.exposureState?.toElement(),
        variantState = model.variantState,
        riskEvidenceSynthesis = model.riskEvidenceSynthesis,
      )
  }
}
