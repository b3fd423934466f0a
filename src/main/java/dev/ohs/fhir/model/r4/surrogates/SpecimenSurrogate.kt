/*
 * Converts a Specimen model to and from a flat form that kotlinx.serialization can encode, with
 * each complex field encoded through its own named serializer. Each FHIR primitive wrapper (Uri,
 * Code, Enumeration, DateTime) is split into a raw string value and an underscore-prefixed Element
 * holding the wrapper's remaining data, and the two are joined again on the way back. fromModel
 * produces the surrogate before encoding, and toModel rebuilds the model after decoding. Lists are
 * stored as null when empty and read back as empty, so an empty list and an absent one decode to
 * the same model.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Annotation
import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.DateTime
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Enumeration
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.FhirDateTime
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Specimen
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenCollectionSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenContainerSerializer
import dev.ohs.fhir.model.r4.serializers.SpecimenProcessingSerializer
import kotlinx.serialization.Serializable

/**
 * Serializable form of [Specimen]: primitive values and their element data are kept in separate
 * fields, and empty lists are stored as null.
 */
@Serializable
internal data class SpecimenSurrogate(
  val id: String? = null,
  @Serializable(with = MetaSerializer::class)
  val meta: Meta? = null,
  val implicitRules: String? = null,
  val _implicitRules: Element? = null,
  val language: String? = null,
  val _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class)
  val text: Narrative? = null,
  val contained: List<Resource>? = null,
  val extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  val modifierExtension: List<@Serializable(with = ExtensionSerializer::class)
  Extension>? = null,
  val identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  @Serializable(with = IdentifierSerializer::class)
  val accessionIdentifier: Identifier? = null,
  val status: String? = null,
  val _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  val type: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class)
  val subject: Reference? = null,
  val receivedTime: String? = null,
  val _receivedTime: Element? = null,
  val parent: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  val request: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = SpecimenCollectionSerializer::class)
  val collection: Specimen.Collection? = null,
  val processing: List<@Serializable(with = SpecimenProcessingSerializer::class)
  Specimen.Processing>? = null,
  val container: List<@Serializable(with = SpecimenContainerSerializer::class)
  Specimen.Container>? = null,
  val condition: List<@Serializable(with = CodeableConceptSerializer::class)
  CodeableConcept>? = null,
  val note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
) {
  // Rebuilds the model by pairing each raw primitive string with its underscore element through
  // the matching wrapper's of factory; orEmpty turns every absent list into an empty one, so the
  // model's list fields never receive null. Complex fields such as meta, type and collection are
  // handed over unchanged.
  fun toModel(): Specimen =
    Specimen(
      id = id,
      meta = meta,
      implicitRules = Uri.of(
        value = implicitRules,
        element = _implicitRules,
      ),
      language = Code.of(
        value = language,
        element = _language,
      ),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      accessionIdentifier = accessionIdentifier,
      status = status?.let {
        // The enumeration is built only when the status code string is present; fromCode maps that
        // code to a SpecimenStatus constant, and _status is attached as its element data.
        Enumeration.of(
          Specimen.SpecimenStatus.fromCode(it),
          _status,
        )
      },
      type = type,
      subject = subject,
      receivedTime = DateTime.of(
        value = FhirDateTime.fromString(receivedTime),
        element = _receivedTime,
      ),
      parent = parent.orEmpty(),
      request = request.orEmpty(),
      collection = collection,
      processing = processing.orEmpty(),
      container = container.orEmpty(),
      condition = condition.orEmpty(),
      note = note.orEmpty(),
    )

  // Holds the model-to-surrogate direction, so callers can build a surrogate without already
  // having an instance.
  companion object {
    // Inverse of toModel: each primitive wrapper is read twice, once for its value and once
    // through toElement() for its element data. status is written as the enum constant's code, and
    // receivedTime as the toString of its FhirDateTime value. ifEmpty { null } drops empty lists,
    // so a model whose note is an empty list gets note = null here, and toModel's orEmpty restores
    // it as an empty list.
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
        collection = model.collection,
        processing = model.processing.ifEmpty { null },
        container = model.container.ifEmpty { null },
        condition = model.condition.ifEmpty { null },
        note = model.note.ifEmpty { null },
      )
  }
}
