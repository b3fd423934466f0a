/*
 * Converts an ImmunizationRecommendation to and from a flat shape that kotlinx.serialization can
 * encode. Each primitive that can carry extensions (implicitRules, language, date) is split into a
 * raw string plus an underscore-prefixed Element, and the pair is joined again on the way back.
 * fromModel turns empty lists into null and toModel turns null lists back into empty ones, so list
 * contents survive a round trip while absent lists can be left out of the encoded form. Nested
 * types are encoded by the serializer classes named on each field.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.ImmunizationRecommendation
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * patient is the only property without a default, so decoding fails when it is absent, while every
 * other field may be missing.
 */
@Serializable
data class ImmunizationRecommendationSurrogate(
    var id: String? = null,
    @Serializable(MetaSerializer::class) var meta: Meta? = null,
    var implicitRules: String? = null,
    var _implicitRules: Element? = null,
    var language: String? = null,
    var _language: Element? = null,
    @Serializable(NarrativeSerializer::class) var text: Narrative? = null,
    var contained: List<Resource>? = null,
    var extension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var modifierExtension: List<@Serializable(ExtensionSerializer::class) Extension>? = null,
    var identifier: List<@Serializable(IdentifierSerializer::class) Identifier>? = null,
    @Serializable(ReferenceSerializer::class) var patient: Reference,
    var date: String? = null,
    var _date: Element? = null,
    @Serializable(ReferenceSerializer::class) var authority: Reference? = null,
    var recommendation:
        List<
            @Serializable(ImmunizationRecommendationRecommendationSerializer::class)
            ImmunizationRecommendation.Recommendation
        >? =
        null,
) {
  companion object {
    /**
     * model.date is read without a null check, but its value may be null; in that case the date
     * string is null and only _date keeps what toElement returns for it.
     */
    fun fromModel(model: ImmunizationRecommendation): ImmunizationRecommendationSurrogate {
      return ImmunizationRecommendationSurrogate(
          id = model.id,
          meta = model.meta,
          implicitRules = model.implicitRules?.value,
          _implicitRules = model.implicitRules?.toElement(),
          language = model.language?.value,
          _language = model.language?.toElement(),
          text = model.text,
          contained = model.contained.ifEmpty { null },
          extension = model.extension.ifEmpty { null },
          modifierExtension = model.modifierExtension.ifEmpty { null },
          identifier = model.identifier.ifEmpty { null },
          patient = model.patient,
          date = model.date.value?.toString(),
          _date = model.date.toElement(),
          authority = model.authority,
          recommendation = model.recommendation.ifEmpty { null },
      )
    }
  }

  /**
   * Uri.of, Code.of and DateTime.of each take a raw string and its sibling Element to rebuild one
   * primitive.
   */
  fun toModel(): ImmunizationRecommendation {
    // The !! on date throws a NullPointerException whenever DateTime.of returns null, so this call
    // needs some date data in the surrogate.
    return ImmunizationRecommendation(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained ?: emptyList(),
        extension = extension ?: emptyList(),
        modifierExtension = modifierExtension ?: emptyList(),
        identifier = identifier ?: emptyList(),
        patient = patient,
        date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
        authority = authority,
        recommendation = recommendation ?: emptyList(),
    )
  }
}
