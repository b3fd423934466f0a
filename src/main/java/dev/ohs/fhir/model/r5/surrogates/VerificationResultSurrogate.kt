/*
 * Converts a verification-result resource between its model and a flat serializable shape.
 * Primitive fields are split into a raw value and an underscore-prefixed Element, while complex
 * fields pass through with their own serializers. The repeated targetLocation travels as two
 * index-aligned lists, which fromModel pulls apart and toModel zips back together. Dates and
 * date-times cross as strings and are parsed only in toModel.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Date
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDate
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Timing
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.VerificationResult
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.TimingSerializer
import dev.ohs.fhir.model.r5.serializers.VerificationResultAttestationSerializer
import dev.ohs.fhir.model.r5.serializers.VerificationResultPrimarySourceSerializer
import dev.ohs.fhir.model.r5.serializers.VerificationResultValidatorSerializer
import kotlinx.serialization.Serializable

/**
 * The entries of contained carry no explicit serializer, so Resource's own serialization applies
 * to them. targetLocation and _targetLocation hold their entries at matching positions, and either
 * list may be absent or contain nulls. status is a plain code string here but an Enumeration in
 * the model.
 */
@Serializable
internal data class VerificationResultSurrogate(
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
  var target: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var targetLocation: List<String?>? = null,
  var _targetLocation: List<Element?>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var need: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var validationType: CodeableConcept? = null,
  var validationProcess: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  @Serializable(with = TimingSerializer::class) var frequency: Timing? = null,
  var lastPerformed: String? = null,
  var _lastPerformed: Element? = null,
  var nextScheduled: String? = null,
  var _nextScheduled: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var failureAction: CodeableConcept? = null,
  var primarySource: List<@Serializable(with = VerificationResultPrimarySourceSerializer::class) VerificationResult.PrimarySource>? = null,
  @Serializable(with = VerificationResultAttestationSerializer::class) var attestation: VerificationResult.Attestation? = null,
  var validator: List<@Serializable(with = VerificationResultValidatorSerializer::class) VerificationResult.Validator>? = null,
) {
  // If both targetLocation lists are null, the result is empty. Otherwise a missing list is padded
  // with nulls to the other's length before zipping. For example, targetLocation ["a", "b"] with
  // no _targetLocation gives the pairs ("a", null) and ("b", null). When both lists are present,
  // zip stops at the shorter one, and any pair for which String.of returns null throws. status is
  // required: a null status throws NullPointerException before VerificationResultStatus.fromCode
  // runs. nextScheduled is parsed as a date, while statusDate and lastPerformed are parsed as
  // date-times.
  fun toModel(): VerificationResult =
    VerificationResult(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      target = target.orEmpty(),
      targetLocation = if (targetLocation == null && _targetLocation == null) { emptyList() } else { (targetLocation ?: List(_targetLocation!!.size) { null }).zip(_targetLocation ?: List(targetLocation!!.size) { null }).map { (value, element) -> dev.ohs.fhir.model.r5.String.of(value, element)!! } },
      need = need,
      status = Enumeration.of(VerificationResult.VerificationResultStatus.fromCode(status!!), _status),
      statusDate = DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
      validationType = validationType,
      validationProcess = validationProcess.orEmpty(),
      frequency = frequency,
      lastPerformed = DateTime.of(FhirDateTime.fromString(lastPerformed), _lastPerformed),
      nextScheduled = Date.of(FhirDate.fromString(nextScheduled), _nextScheduled),
      failureAction = failureAction,
      primarySource = primarySource.orEmpty(),
      attestation = attestation,
      validator = validator.orEmpty(),
    )

  companion object {
    // The values and Elements of targetLocation are mapped into separate lists. Each list becomes
    // null when all of its entries are null, and that includes the empty case. An empty model list
    // therefore yields two nulls, which toModel turns back into an empty list. status keeps only
    // the enumeration's code, or null when it holds no value. The other empty lists become null to
    // mirror orEmpty.
    fun fromModel(model: VerificationResult): VerificationResultSurrogate =
      VerificationResultSurrogate(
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
        target = model.target.ifEmpty { null },
        targetLocation = model.targetLocation.map { it.value }.takeUnless { it.all { v -> v == null } },
        _targetLocation = model.targetLocation.map { it.toElement() }.takeUnless { it.all { v -> v == null } },
        need = model.need,
        status = model.status.value?.code,
        _status = model.status.toElement(),
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        validationType = model.validationType,
        validationProcess = model.validationProcess.ifEmpty { null },
        frequency = model.frequency,
        lastPerformed = model.lastPerformed?.value?.toString(),
        _lastPerformed = model.lastPerformed?.toElement(),
        nextScheduled = model.nextScheduled?.value?.toString(),
        _nextScheduled = model.nextScheduled?.toElement(),
        failureAction = model.failureAction,
        primarySource = model.primarySource.ifEmpty { null },
        attestation = model.attestation,
        validator = model.validator.ifEmpty { null },
      )
  }
}
