/*
 * Converts a whole Specimen resource to and from a flat serializable shape whose properties mirror
 * FHIR JSON names. Primitives such as implicitRules, language, receivedTime, status and combined
 * are each split into a raw string and an underscore-prefixed Element. toModel rebuilds each typed
 * primitive from both halves, and fromModel splits them again. Coded fields go through fromCode
 * enum lookups, and repeating fields move between null and empty lists. Nested parts such as
 * collection and processing use their own serializers, so toModel and fromModel act as the two
 * ends of one round trip.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Specimen
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenCollectionSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenContainerSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenFeatureSerializer
import dev.ohs.fhir.model.r5.serializers.SpecimenProcessingSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that leaves out any of them still decodes. The
 * status/_status, receivedTime/_receivedTime and combined/_combined pairs keep a value and its
 * Element apart, so either one can be present without the other.
 */
@Serializable
internal data class SpecimenSurrogate(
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
  @Serializable(with = IdentifierSerializer::class) var accessionIdentifier: Identifier? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var subject: Reference? = null,
  var receivedTime: String? = null,
  var _receivedTime: Element? = null,
  var parent: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var request: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var combined: String? = null,
  var _combined: Element? = null,
  var role: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var feature: List<@Serializable(with = SpecimenFeatureSerializer::class) Specimen.Feature>? = null,
  @Serializable(with = SpecimenCollectionSerializer::class) var collection: Specimen.Collection? = null,
  var processing: List<@Serializable(with = SpecimenProcessingSerializer::class) Specimen.Processing>? = null,
  var container: List<@Serializable(with = SpecimenContainerSerializer::class) Specimen.Container>? = null,
  var condition: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Assembles the Specimen, and lists absent from the input come out empty rather than null.
  // status and combined become Enumerations only when their code string is present. If status is
  // null, the model gets null and any decoded _status is dropped. Otherwise
  // SpecimenStatus.fromCode maps the string and the result is paired with _status. receivedTime is
  // parsed by FhirDateTime.fromString before DateTime.of joins it with _receivedTime.
  fun toModel(): Specimen =
    Specimen(
      id = id,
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
      combined = combined?.let { Enumeration.of(Specimen.SpecimenCombined.fromCode(it), _combined) },
      role = role.orEmpty(),
      feature = feature.orEmpty(),
      collection = collection,
      processing = processing.orEmpty(),
      container = container.orEmpty(),
      condition = condition.orEmpty(),
      note = note.orEmpty(),
    )

  companion object {
    // Reads each Enumeration's code back out with value?.code and renders the receivedTime value
    // with toString for the string half. Empty lists become null. Absent optional values leave
    // both halves of their pair null.
    fun fromModel(model: Specimen): SpecimenSurrogate =
      SpecimenSurrogate(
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
        combined = model.combined?.value?.code,
        _combined = model.combined?.toElement(),
        role = model.role.ifEmpty { null },
        feature = model.feature.ifEmpty { null },
        collection = model.collection,
        processing = model.processing.ifEmpty { null },
        container = model.container.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
