/*
 * Converts an ImmunizationRecommendation model to and from a flat serializable form, and back.
 * Each primitive field is split into a raw value plus an underscore-prefixed Element companion.
 * toModel recombines each pair into a typed value and turns absent lists into empty ones.
 * fromModel does the reverse and maps empty lists to null.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.ImmunizationRecommendation
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationRecommendationRecommendationSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * patient is the only property with no default, so decoding input that lacks it fails. Every other
 * property may be absent. Each value/_value pair, such as date and _date, describes one model
 * field.
 */
@Serializable
public data class ImmunizationRecommendationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class) var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  var date: String? = null,
  var _date: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var authority: Reference? = null,
  var recommendation: List<@Serializable(with = ImmunizationRecommendationRecommendationSerializer::class) ImmunizationRecommendation.Recommendation>? = null
) {
  /**
   * Uri.of and Code.of each receive both halves of a pair, so a field can carry only extension
   * data in its Element and no value. date goes through FhirDateTime.fromString and then
   * DateTime.of. Because of the !!, a null result from DateTime.of throws NullPointerException
   * rather than building a model without a date.
   */
  public fun toModel(): ImmunizationRecommendation {
    with(ImmunizationRecommendation) {
      return ImmunizationRecommendation(
        id = id,
        meta = meta,
        implicitRules = Uri.of(implicitRules, _implicitRules),
        language = Code.of(language, _language),
        text = text,
        contained = contained.orEmpty(),
        extension = extension.orEmpty(),
        modifierExtension = modifierExtension.orEmpty(),
        identifier = identifier.orEmpty(),
        patient = patient,
        date = DateTime.of(FhirDateTime.fromString(date), _date)!!,
        authority = authority,
        recommendation = recommendation.orEmpty()
      )
    }
  }

  public companion object {
    /**
     * takeIf turns an empty list into null, and toModel's orEmpty turns that null back into an
     * empty list. An empty list and a missing list therefore both round-trip as empty. For date,
     * value may be null while _date still holds the Element from toElement.
     */
    public fun fromModel(model: ImmunizationRecommendation): ImmunizationRecommendationSurrogate =
      ImmunizationRecommendationSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        patient = model.patient,
        date = model.date.value?.toString(),
        _date = model.date.toElement(),
        authority = model.authority,
        recommendation = model.recommendation.takeIf { it.isNotEmpty() }
      )
  }
}
