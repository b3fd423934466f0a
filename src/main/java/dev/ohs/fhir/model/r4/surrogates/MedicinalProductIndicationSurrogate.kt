/*
 * Converts the MedicinalProductIndication resource to and from a surrogate that
 * kotlinx.serialization can encode. fromModel splits implicitRules and language into a raw string
 * plus an Element, and turns every empty list into null. toModel rebuilds Uri and Code through
 * their of factories and turns null lists back into empty ones. Nested values such as Quantity,
 * Population and the OtherTherapy backbone are written by the serializers named on each property.
 * This class only moves values across without checking them.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductIndication
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Population
import dev.ohs.fhir.model.r4.Quantity
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductIndicationOtherTherapySerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PopulationSerializer
import dev.ohs.fhir.model.r4.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property has a null default, so any subset of fields deserializes. implicitRules with
 * _implicitRules, and language with _language, carry a primitive's value and its Element
 * separately, and either half may appear alone. Lists are null rather than empty when the model
 * had no entries.
 */
@Serializable
internal data class MedicinalProductIndicationSurrogate(
  var id: String? = null,
  @Serializable(with = MetaSerializer::class)
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var diseaseSymptomProcedure: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var diseaseStatus: CodeableConcept? = null,
  var comorbidity: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var intendedEffect: CodeableConcept? = null,
  @Serializable(with = QuantitySerializer::class)
  var duration: Quantity? = null,
  var otherTherapy: List<@Serializable(with = MedicinalProductIndicationOtherTherapySerializer::class) MedicinalProductIndication.OtherTherapy>? = null,
  var undesirableEffect: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var population: List<@Serializable(with = PopulationSerializer::class) Population>? = null,
) {
  // Copies single-valued fields unchanged and replaces each null list with an empty one, so the
  // model never receives a null collection. A surrogate with no lists set yields a model whose
  // lists are all empty.
  fun toModel(): MedicinalProductIndication =
    MedicinalProductIndication(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      subject = subject.orEmpty(),
      diseaseSymptomProcedure = diseaseSymptomProcedure,
      diseaseStatus = diseaseStatus,
      comorbidity = comorbidity.orEmpty(),
      intendedEffect = intendedEffect,
      duration = duration,
      otherTherapy = otherTherapy.orEmpty(),
      undesirableEffect = undesirableEffect.orEmpty(),
      population = population.orEmpty(),
    )

  companion object {
    // Uses takeIf to map every empty list to null, and splits implicitRules and language into
    // value and toElement(). After a round trip through toModel, the lists come back empty, so
    // absent and empty lists cannot be told apart.
    fun fromModel(model: MedicinalProductIndication): MedicinalProductIndicationSurrogate =
      MedicinalProductIndicationSurrogate(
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
        subject = model.subject.takeIf { it.isNotEmpty() },
        diseaseSymptomProcedure = model.diseaseSymptomProcedure,
        diseaseStatus = model.diseaseStatus,
        comorbidity = model.comorbidity.takeIf { it.isNotEmpty() },
        intendedEffect = model.intendedEffect,
        duration = model.duration,
        otherTherapy = model.otherTherapy.takeIf { it.isNotEmpty() },
        undesirableEffect = model.undesirableEffect.takeIf { it.isNotEmpty() },
        population = model.population.takeIf { it.isNotEmpty() },
      )
  }
}
