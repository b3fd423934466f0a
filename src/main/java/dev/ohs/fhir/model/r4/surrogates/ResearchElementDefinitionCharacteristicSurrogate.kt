/*
 * Converts a ResearchElementDefinition.Characteristic to and from a flat, serializable shape, and
 * back again. Each primitive-typed value is split into a plain Kotlin value plus an
 * underscore-prefixed Element, and group-measure enumerations are carried as their code strings.
 * fromModel builds this shape from a model, and toModel rebuilds the model from it.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Boolean as FHIRBoolean
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Duration
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.ResearchElementDefinition
import dev.ohs.fhir.model.r4.String as FHIRString
import dev.ohs.fhir.model.r4.UsageContext
import kotlinx.serialization.Serializable

/**
 * kotlinx.serialization builds the serializer from these constructor properties. Properties with
 * defaults may be absent from the input, but definition has no default, so it must always be
 * present.
 */
@Serializable
data class ResearchElementDefinitionCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var definition: ResearchElementDefinition.Characteristic.Definition,
  var usageContext: List<UsageContext>? = null,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  var unitOfMeasure: CodeableConcept? = null,
  var studyEffectiveDescription: String? = null,
  var _studyEffectiveDescription: Element? = null,
  var studyEffective: ResearchElementDefinition.Characteristic.StudyEffective? = null,
  var studyEffectiveTimeFromStart: Duration? = null,
  var studyEffectiveGroupMeasure: String? = null,
  var _studyEffectiveGroupMeasure: Element? = null,
  var participantEffectiveDescription: String? = null,
  var _participantEffectiveDescription: Element? = null,
  var participantEffective: ResearchElementDefinition.Characteristic.ParticipantEffective? = null,
  var participantEffectiveTimeFromStart: Duration? = null,
  var participantEffectiveGroupMeasure: String? = null,
  var _participantEffectiveGroupMeasure: Element? = null,
) {

  /**
   * Null lists become empty lists through orEmpty, which reverses fromModel storing empty lists as
   * null. Each split primitive is passed to its of factory together with its paired Element, so
   * the model gets back both parts.
   */
  fun toModel() =
    ResearchElementDefinition.Characteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      definition = definition,
      usageContext = usageContext.orEmpty(),
      exclude = FHIRBoolean.of(exclude, _exclude),
      unitOfMeasure = unitOfMeasure,
      studyEffectiveDescription = FHIRString.of(studyEffectiveDescription, _studyEffectiveDescription),
      studyEffective = studyEffective,
      studyEffectiveTimeFromStart = studyEffectiveTimeFromStart,
      studyEffectiveGroupMeasure =
        studyEffectiveGroupMeasure?.let {
          // The code string is converted only when it is non-null. When it is null, the let yields
          // null, so a _studyEffectiveGroupMeasure Element with no code does not reach the model.
          // Turning the code into a GroupMeasure is left to fromCode.
          Enumeration.of(
            ResearchElementDefinition.GroupMeasure.fromCode(it),
            _studyEffectiveGroupMeasure,
          )
        },
      participantEffectiveDescription =
        FHIRString.of(participantEffectiveDescription, _participantEffectiveDescription),
      participantEffective = participantEffective,
      participantEffectiveTimeFromStart = participantEffectiveTimeFromStart,
      participantEffectiveGroupMeasure =
        participantEffectiveGroupMeasure?.let {
          // Same conversion as the study group measure. The participant code goes through
          // fromCode, and the model's value is null when the code is absent.
          Enumeration.of(
            ResearchElementDefinition.GroupMeasure.fromCode(it),
            _participantEffectiveGroupMeasure,
          )
        },
    )

  companion object {
    // Empty lists are stored as null through ifEmpty, so they can be left out of serialized
    // output. Each primitive is split into its value and its toElement() result. A group measure
    // is reduced to its enum's code string, which toModel turns back through fromCode.
    fun fromModel(model: ResearchElementDefinition.Characteristic) =
      ResearchElementDefinitionCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        definition = model.definition,
        usageContext = model.usageContext.ifEmpty { null },
        exclude = model.exclude?.value,
        _exclude = model.exclude?.toElement(),
        unitOfMeasure = model.unitOfMeasure,
        studyEffectiveDescription = model.studyEffectiveDescription?.value,
        _studyEffectiveDescription = model.studyEffectiveDescription?.toElement(),
        studyEffective = model.studyEffective,
        studyEffectiveTimeFromStart = model.studyEffectiveTimeFromStart,
        studyEffectiveGroupMeasure = model.studyEffectiveGroupMeasure?.value?.code,
        _studyEffectiveGroupMeasure = model.studyEffectiveGroupMeasure?.toElement(),
        participantEffectiveDescription = model.participantEffectiveDescription?.value,
        _participantEffectiveDescription = model.participantEffectiveDescription?.toElement(),
        participantEffective = model.participantEffective,
        participantEffectiveTimeFromStart = model.participantEffectiveTimeFromStart,
        participantEffectiveGroupMeasure = model.participantEffectiveGroupMeasure?.value?.code,
        _participantEffectiveGroupMeasure = model.participantEffectiveGroupMeasure?.toElement(),
      )
  }
}
