/*
 * Converts a Specimen between its model class and a serializable surrogate in FHIR JSON layout:
 * fromModel flattens the model, and toModel builds it again. Primitives are split into a value
 * property and an underscore element property, which the type's of() factory joins again.
 * receivedTime travels as a string that FhirDateTime.fromString parses, and repeating fields are
 * null on the surrogate side when the list is empty. Collection, processing and container stay as
 * the model's nested types.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Annotation
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Specimen
import dev.ohs.fhir.model.r4b.Uri
import kotlinx.serialization.Serializable

/**
 * All properties default to null, so decoding accepts JSON that lacks any of them, and toModel
 * applies no !! check to this class.
 */
@Serializable
data class SpecimenSurrogate(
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
  var accessionIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  var type: CodeableConcept? = null,
  var subject: Reference? = null,
  var receivedTime: String? = null,
  var _receivedTime: Element? = null,
  var parent: List<Reference>? = null,
  var request: List<Reference>? = null,
  var collection: Specimen.Collection? = null,
  var processing: List<Specimen.Processing>? = null,
  var container: List<Specimen.Container>? = null,
  var condition: List<CodeableConcept>? = null,
  var note: List<Annotation>? = null,
) {
  /**
   * status is optional here: status?.let skips fromCode and leaves the model status null when the
   * status string is absent. When the string is present, it goes through SpecimenStatus.fromCode
   * and is wrapped together with _status. receivedTime is parsed from the stored string and then
   * wrapped with its element by DateTime.of.
   */
  fun toModel(): Specimen = Specimen(
    id = this@SpecimenSurrogate.id,
    meta = meta,
    implicitRules = Uri.of(implicitRules, _implicitRules),
    language = Code.of(language, _language),
    text = text,
    contained = contained.orEmpty(),
    extension = extension.orEmpty(),
    modifierExtension = modifierExtension.orEmpty(),
    identifier = identifier.orEmpty(),
    accessionIdentifier = accessionIdentifier,
    status = status?.let { Enumeration.of(Specimen.SpecimenStatus.fromCode(it), _status) },
    type = type,
    subject = subject,
    receivedTime = DateTime.of(FhirDateTime.fromString(receivedTime), _receivedTime),
    parent = parent.orEmpty(),
    request = request.orEmpty(),
    collection = collection,
    processing = processing.orEmpty(),
    container = container.orEmpty(),
    condition = condition.orEmpty(),
    note = note.orEmpty(),
  )

  companion object {
    // Optional primitives are read with safe calls, so a missing status or receivedTime leaves
    // both its value and its element null. An empty parent list becomes null here, and orEmpty in
    // toModel turns it back into an empty list.
    fun fromModel(model: Specimen): SpecimenSurrogate = SpecimenSurrogate(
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
      accessionIdentifier = model.accessionIdentifier,
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      type = model.type,
      subject = model.subject,
      receivedTime = model.receivedTime?.value?.toString(),
      _receivedTime = model.receivedTime?.toElement(),
      parent = model.parent.ifEmpty { null },
      request = model.request.ifEmpty { null },
      collection = model.collection,
      processing = model.processing.ifEmpty { null },
      container = model.container.ifEmpty { null },
      condition = model.condition.ifEmpty { null },
      note = model.note.ifEmpty { null },
    )
  }
}
