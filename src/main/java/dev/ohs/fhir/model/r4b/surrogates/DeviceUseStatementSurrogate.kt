/*
 * Converts the DeviceUseStatement resource between its typed model and a serializable form.
 * status, subject and device must be present for toModel to succeed. timing passes through as the
 * model's own choice type, and recordedOn is kept as text together with its Element.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.DeviceUseStatement
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

@Serializable
data class DeviceUseStatementSurrogate(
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
  var identifier: List<Identifier>? = null,
  var basedOn: List<Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  var subject: Reference? = null,
  var derivedFrom: List<Reference>? = null,
  var timing: DeviceUseStatement.Timing? = null,
  var recordedOn: String? = null,
  var _recordedOn: Element? = null,
  var source: Reference? = null,
  var device: Reference? = null,
  var reasonCode: List<CodeableConcept>? = null,
  var reasonReference: List<Reference>? = null,
  var bodySite: CodeableConcept? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * status!!, subject!! and device!! throw a NullPointerException when missing, so incomplete
   * input fails here. The status code is then mapped by DeviceUseStatementStatus.fromCode and
   * wrapped with _status into an Enumeration. recordedOn text is parsed by
   * FhirDateTime.fromString, and absent lists become empty lists.
   */
  fun toModel(): DeviceUseStatement = DeviceUseStatement(
    id = this@DeviceUseStatementSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    basedOn = basedOn.orEmpty(),
    status = Enumeration.of(DeviceUseStatement.DeviceUseStatementStatus.fromCode(status!!), _status),
    subject = subject!!,
    derivedFrom = derivedFrom.orEmpty(),
    timing = timing,
    recordedOn = DateTime.of(FhirDateTime.fromString(recordedOn), _recordedOn),
    source = source,
    device = device!!,
    reasonCode = reasonCode.orEmpty(),
    reasonReference = reasonReference.orEmpty(),
    bodySite = bodySite,
    note = note.orEmpty(),
  )

  companion object {
    // status is read without ?. on the Enumeration because the model's status is not nullable,
    // while its code still goes through value?.code. Optional primitives such as recordedOn are
    // split into value and Element only when present. Empty lists become null, which toModel turns
    // back into empty lists.
    fun fromModel(model: DeviceUseStatement): DeviceUseStatementSurrogate = DeviceUseStatementSurrogate(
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
      basedOn = model.basedOn.ifEmpty { null },
      status = model.status.value?.code,
      _status = model.status.toElement(),
      subject = model.subject,
      derivedFrom = model.derivedFrom.ifEmpty { null },
      timing = model.timing,
      recordedOn = model.recordedOn?.value?.toString(),
      _recordedOn = model.recordedOn?.toElement(),
      source = model.source,
      device = model.device,
      reasonCode = model.reasonCode.ifEmpty { null },
      reasonReference = model.reasonReference.ifEmpty { null },
      bodySite = model.bodySite,
      note = model.note.ifEmpty { null },
    )
  }
}
