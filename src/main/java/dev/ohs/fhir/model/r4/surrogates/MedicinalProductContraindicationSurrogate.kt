/*
 * Converts MedicinalProductContraindication to and from a flat data class whose properties mirror
 * the JSON fields, so kotlinx.serialization can encode and decode it. The fields implicitRules and
 * language are each carried as a raw string plus an underscore-prefixed Element holding that
 * value's extra data. fromModel splits each pair and toModel joins it back through Uri.of and
 * Code.of. Lists are nullable here but non-null in the model, so each conversion maps between
 * absent and empty. Every property defaults to null, so any field may be missing from decoded
 * input.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.MedicinalProductContraindication
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Population
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductContraindicationOtherTherapySerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.PopulationSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

@Serializable
data class MedicinalProductContraindicationSurrogate(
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
  var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var disease: CodeableConcept? = null,
  @Serializable(with = CodeableConceptSerializer::class) var diseaseStatus: CodeableConcept? = null,
  var comorbidity: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? =
    null,
  var therapeuticIndication:
    List<@Serializable(with = ReferenceSerializer::class) Reference>? =
    null,
  var otherTherapy:
    List<
      @Serializable(with = MedicinalProductContraindicationOtherTherapySerializer::class)
      MedicinalProductContraindication.OtherTherapy
    >? =
    null,
  var population: List<@Serializable(with = PopulationSerializer::class) Population>? = null,
) {
  /**
   * Builds the model, turning every absent list into an empty one, so a field decoded as null and
   * a field missing from the input both give an empty list; orEmpty() and ?: emptyList() behave
   * the same here.
   */
  fun toModel(): MedicinalProductContraindication {
    // Uri.of and Code.of receive both the string and its Element, so an Element decoded without a
    // string value still reaches those factories, which decide what the pair becomes.
    return MedicinalProductContraindication(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      subject = subject ?: emptyList(),
      disease = disease,
      diseaseStatus = diseaseStatus,
      comorbidity = comorbidity ?: emptyList(),
      therapeuticIndication = therapeuticIndication ?: emptyList(),
      otherTherapy = otherTherapy ?: emptyList(),
      population = population ?: emptyList(),
    )
  }

  companion object {
    /**
     * Inverse of toModel: implicitRules and language are split into value and toElement(), and
     * each empty list becomes null. Example: a model with subject = [] gives subject = null here,
     * and toModel turns that back into [], so empty and absent lists reach the same model.
     */
    fun fromModel(model: MedicinalProductContraindication): MedicinalProductContraindicationSurrogate {
      // Because null is every property's default, an encoder configured to skip default values
      // leaves the fields for empty lists out of the output.
      return MedicinalProductContraindicationSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        subject = model.subject.takeUnless { it.isEmpty() },
        disease = model.disease,
        diseaseStatus = model.diseaseStatus,
        comorbidity = model.comorbidity.takeUnless { it.isEmpty() },
        therapeuticIndication = model.therapeuticIndication.takeUnless { it.isEmpty() },
        otherTherapy = model.otherTherapy.takeUnless { it.isEmpty() },
        population = model.population.takeUnless { it.isEmpty() },
      )
    }
  }
}
