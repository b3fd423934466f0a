/*
 * Converts a research element definition characteristic to and from a flat serializable form, and
 * back again. Each primitive field is stored as a plain value plus a sibling underscore-prefixed
 * Element. The choice-typed fields (definition, studyEffective, participantEffective) keep their
 * model types and are handled by their own serializers. toModel rebuilds the model from a decoded
 * surrogate, and fromModel flattens a model before encoding.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Duration
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.ResearchElementDefinition
import dev.ohs.fhir.model.r4b.UsageContext
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.DurationSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicDefinitionSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchElementDefinitionCharacteristicStudyEffectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.UsageContextSerializer

import kotlinx.serialization.Serializable

/**
 * The definition field has no default, so it is the only property a decoder must find. Every other
 * property falls back to null. Lists are nullable here, while the model holds non-null lists.
 */
@Serializable
internal data class ResearchElementDefinitionCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  @Serializable(with = ResearchElementDefinitionCharacteristicDefinitionSerializer::class) var definition: ResearchElementDefinition.Characteristic.Definition,
  var usageContext: List<@Serializable(with = UsageContextSerializer::class) UsageContext>? = null,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var unitOfMeasure: CodeableConcept? = null,
  var studyEffectiveDescription: String? = null,
  var _studyEffectiveDescription: Element? = null,
  @Serializable(with = ResearchElementDefinitionCharacteristicStudyEffectiveSerializer::class) var studyEffective: ResearchElementDefinition.Characteristic.StudyEffective? = null,
  @Serializable(with = DurationSerializer::class) var studyEffectiveTimeFromStart: Duration? = null,
  var studyEffectiveGroupMeasure: String? = null,
  var _studyEffectiveGroupMeasure: Element? = null,
  var participantEffectiveDescription: String? = null,
  var _participantEffectiveDescription: Element? = null,
  @Serializable(with = ResearchElementDefinitionCharacteristicParticipantEffectiveSerializer::class) var participantEffective: ResearchElementDefinition.Characteristic.ParticipantEffective? = null,
  @Serializable(with = DurationSerializer::class) var participantEffectiveTimeFromStart: Duration? = null,
  var participantEffectiveGroupMeasure: String? = null,
  var _participantEffectiveGroupMeasure: Element? = null,
) {
  // Null lists become empty lists. Each primitive is rebuilt with of(value, element), joining the
  // split value and Element halves. A group measure is built only when its code string is present,
  // so a lone _studyEffectiveGroupMeasure with a null code yields a null enumeration.
  fun toModel(): ResearchElementDefinition.Characteristic {
    // Arguments are positional and must follow the Characteristic constructor's parameter order
    // exactly. Several neighbours share a type, so a swap would still compile.
    return ResearchElementDefinition.Characteristic(
      id,
      extension.orEmpty(),
      modifierExtension.orEmpty(),
      definition,
      usageContext.orEmpty(),
      dev.ohs.fhir.model.r4b.Boolean.of(exclude, _exclude),
      unitOfMeasure,
      dev.ohs.fhir.model.r4b.String.of(studyEffectiveDescription, _studyEffectiveDescription),
      studyEffective,
      studyEffectiveTimeFromStart,
      studyEffectiveGroupMeasure?.let { code -> Enumeration.of(ResearchElementDefinition.GroupMeasure.fromCode(code), _studyEffectiveGroupMeasure) },
      dev.ohs.fhir.model.r4b.String.of(participantEffectiveDescription, _participantEffectiveDescription),
      participantEffective,
      participantEffectiveTimeFromStart,
      participantEffectiveGroupMeasure?.let { code -> Enumeration.of(ResearchElementDefinition.GroupMeasure.fromCode(code), _participantEffectiveGroupMeasure) },
    )
  }

  // Holds the model-to-surrogate direction, so it can be called without an existing surrogate
  // instance.
  companion object {
    /**
     * Mirrors toModel. An empty list becomes null, so a round trip turns an empty list into null
     * and back into an empty list. Each wrapped primitive is split into its raw value and
     * toElement(), and a group measure keeps only value.code alongside its Element.
     */
    fun fromModel(model: ResearchElementDefinition.Characteristic): ResearchElementDefinitionCharacteristicSurrogate {
      // Arguments are positional and must line up with the primary constructor. For example,
      // studyEffectiveDescription value and Element sit in slots nine and ten, directly before
      // studyEffective.
      return ResearchElementDefinitionCharacteristicSurrogate(
        model.id,
        model.extension.takeIf { it.isNotEmpty() },
        model.modifierExtension.takeIf { it.isNotEmpty() },
        model.definition,
        model.usageContext.takeIf { it.isNotEmpty() },
        model.exclude?.value,
        model.exclude?.toElement(),
        model.unitOfMeasure,
        model.studyEffectiveDescription?.value,
        model.studyEffectiveDescription?.toElement(),
        model.studyEffective,
        model.studyEffectiveTimeFromStart,
        model.studyEffectiveGroupMeasure?.value?.code,
        model.studyEffectiveGroupMeasure?.toElement(),
        model.participantEffectiveDescription?.value,
        model.participantEffectiveDescription?.toElement(),
        model.participantEffective,
        model.participantEffectiveTimeFromStart,
        model.participantEffectiveGroupMeasure?.value?.code,
        model.participantEffectiveGroupMeasure?.toElement(),
      )
    }
  }
}
