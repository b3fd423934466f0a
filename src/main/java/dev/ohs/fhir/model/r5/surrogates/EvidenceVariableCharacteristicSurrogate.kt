/*
 * Converts EvidenceVariable.Characteristic to and from a serializable surrogate. The primitive
 * fields linkId, description, exclude, definitionCanonical and definitionId are each split into a
 * raw value and an underscore-prefixed Element holding the primitive's id and extensions,
 * following the FHIR JSON convention. toModel rejoins them through Id.of, Markdown.of, the model
 * Boolean.of and Canonical.of, and fromModel splits them with value and toElement. The definition
 * alternatives, instances, duration and time-from-event entries are nested structures written by
 * their own serializers. definitionByCombination holds further characteristics, so characteristics
 * can nest through that type.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Canonical
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.EvidenceVariable
import dev.ohs.fhir.model.r5.Expression
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Id
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDefinitionByCombinationSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDefinitionByTypeAndValueSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicDurationSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicInstancesSerializer
import dev.ohs.fhir.model.r5.serializers.EvidenceVariableCharacteristicTimeFromEventSerializer
import dev.ohs.fhir.model.r5.serializers.ExpressionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so any of them may be omitted, and the several definition fields
 * are copied independently of one another.
 */
@Serializable
internal data class EvidenceVariableCharacteristicSurrogate(
  var id: String? = null,
  var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  var linkId: String? = null,
  var _linkId: Element? = null,
  var description: String? = null,
  var _description: Element? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var exclude: Boolean? = null,
  var _exclude: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var definitionReference: Reference? = null,
  var definitionCanonical: String? = null,
  var _definitionCanonical: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var definitionCodeableConcept: CodeableConcept? = null,
  @Serializable(with = ExpressionSerializer::class) var definitionExpression: Expression? = null,
  var definitionId: String? = null,
  var _definitionId: Element? = null,
  @Serializable(with = EvidenceVariableCharacteristicDefinitionByTypeAndValueSerializer::class) var definitionByTypeAndValue: EvidenceVariable.Characteristic.DefinitionByTypeAndValue? = null,
  @Serializable(with = EvidenceVariableCharacteristicDefinitionByCombinationSerializer::class) var definitionByCombination: EvidenceVariable.Characteristic.DefinitionByCombination? = null,
  @Serializable(with = EvidenceVariableCharacteristicInstancesSerializer::class) var instances: EvidenceVariable.Characteristic.Instances? = null,
  @Serializable(with = EvidenceVariableCharacteristicDurationSerializer::class) var duration: EvidenceVariable.Characteristic.Duration? = null,
  var timeFromEvent: List<@Serializable(with = EvidenceVariableCharacteristicTimeFromEventSerializer::class) EvidenceVariable.Characteristic.TimeFromEvent>? = null,
) {
  // linkId and definitionId both go through Id.of, each with its own element. exclude names the
  // model Boolean in full because the bare Boolean here is kotlin.Boolean. The nested definitions,
  // instances and duration are passed on as model objects their serializers built during decoding,
  // and timeFromEvent becomes an empty list when absent.
  fun toModel(): EvidenceVariable.Characteristic =
    EvidenceVariable.Characteristic(
      id = id,
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      linkId = Id.of(linkId, _linkId),
      description = Markdown.of(description, _description),
      note = note.orEmpty(),
      exclude = dev.ohs.fhir.model.r5.Boolean.of(exclude, _exclude),
      definitionReference = definitionReference,
      definitionCanonical = Canonical.of(definitionCanonical, _definitionCanonical),
      definitionCodeableConcept = definitionCodeableConcept,
      definitionExpression = definitionExpression,
      definitionId = Id.of(definitionId, _definitionId),
      definitionByTypeAndValue = definitionByTypeAndValue,
      definitionByCombination = definitionByCombination,
      instances = instances,
      duration = duration,
      timeFromEvent = timeFromEvent.orEmpty(),
    )

  companion object {
    // Each split primitive is read with safe calls, so an absent value in the model leaves both
    // the raw field and its element null. Empty lists become null, and the nested objects are
    // copied as they are.
    fun fromModel(model: EvidenceVariable.Characteristic): EvidenceVariableCharacteristicSurrogate =
      EvidenceVariableCharacteristicSurrogate(
        id = model.id,
        extension = model.extension.ifEmpty { null },
        modifierExtension = model.modifierExtension.ifEmpty { null },
        linkId = model.linkId?.value,
        _linkId = model.linkId?.toElement(),
        description = model.description?.value,
        _description = model.description?.toElement(),
        note = model.note.ifEmpty { null },
        exclude = model.exclude?.value,
        _exclude = model.exclude?.toElement(),
        definitionReference = model.definitionReference,
        definitionCanonical = model.definitionCanonical?.value,
        _definitionCanonical = model.definitionCanonical?.toElement(),
        definitionCodeableConcept = model.definitionCodeableConcept,
        definitionExpression = model.definitionExpression,
        definitionId = model.definitionId?.value,
        _definitionId = model.definitionId?.toElement(),
        definitionByTypeAndValue = model.definitionByTypeAndValue,
        definitionByCombination = model.definitionByCombination,
        instances = model.instances,
        duration = model.duration,
        timeFromEvent = model.timeFromEvent.ifEmpty { null },
      )
  }
}
