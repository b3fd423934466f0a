/*
 * Serializable flat form of the VerificationResult resource. Each primitive is split into a raw
 * value and an underscore Element, and empty lists are stored as null. toModel rebuilds the
 * resource: it parses date texts, looks up the status code, and rejoins the parallel
 * targetLocation lists. fromModel flattens the resource again, dropping a whole targetLocation
 * list when none of its entries is non-null. status is the one primitive toModel insists on.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.Date
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDate
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Timing
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.VerificationResult
import kotlinx.serialization.Serializable

@Serializable
data class VerificationResultSurrogate(
  var id: String? = null,
  var meta: Meta? = null,
  var implicitRules: String? = null,
  var _implicitRules: Element? = null,
  var language: String? = null,
  var _language: Element? = null,
  var text: Narrative? = null,
  var contained: List<Resource>? = null,
  var extension: List<Extension>? = null,
  var modifierExtension: List<Extension>? = null,
  var target: List<Reference>? = null,
  var targetLocation: List<String?>? = null,
  var _targetLocation: List<Element?>? = null,
  var need: CodeableConcept? = null,
  var status: String? = null,
  var _status: Element? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  var validationType: CodeableConcept? = null,
  var validationProcess: List<CodeableConcept>? = null,
  var frequency: Timing? = null,
  var lastPerformed: String? = null,
  var _lastPerformed: Element? = null,
  var nextScheduled: String? = null,
  var _nextScheduled: Element? = null,
  var failureAction: CodeableConcept? = null,
  var primarySource: List<VerificationResult.PrimarySource>? = null,
  var attestation: VerificationResult.Attestation? = null,
  var validator: List<VerificationResult.Validator>? = null,
) {
  fun toModel(): VerificationResult = VerificationResult(
    id = this@VerificationResultSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    target = target.orEmpty(),
    targetLocation = if (targetLocation == null && _targetLocation == null) emptyList() else (targetLocation ?: List(_targetLocation!!.size) { null }).zip(_targetLocation ?: List(targetLocation!!.size) { null }).mapNotNull { (v, e) -> dev.ohs.fhir.model.r4b.String.of(v, e) },
    need = need,
    status = Enumeration.of(VerificationResult.Status.fromCode(status!!), _status),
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
    fun fromModel(model: VerificationResult): VerificationResultSurrogate = VerificationResultSurrogate(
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
      targetLocation = model.targetLocation.map { it.value }.takeIf { l -> l.any { it != null } },
      _targetLocation = model.targetLocation.map { it.toElement() }.takeIf { l -> l.any { it != null } },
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
