/*
 * Maps a BiologicallyDerivedProductDispense resource between its domain model and a flat
 * kotlinx-serializable surrogate. Primitive fields travel as a raw value plus an `_`-prefixed
 * Element, lists travel as nullable lists, and nested types use the serializers named in their
 * annotations. toModel() runs after decoding and turns each pair back into a typed primitive;
 * fromModel() runs before encoding and takes them apart again. An empty model list and an absent
 * list in the input are treated alike: fromModel turns empty into null, and toModel turns null
 * into empty.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.BiologicallyDerivedProductDispense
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
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.BiologicallyDerivedProductDispensePerformerSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Only product and patient lack a default, so the generated deserializer rejects input that omits
 * either of them. Every other field may be absent and defaults to null.
 */
@Serializable
internal data class BiologicallyDerivedProductDispenseSurrogate(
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
  var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var status: String? = null,
  var _status: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var originRelationshipType: CodeableConcept? = null,
  @Serializable(with = ReferenceSerializer::class) var product: Reference,
  @Serializable(with = ReferenceSerializer::class) var patient: Reference,
  @Serializable(with = CodeableConceptSerializer::class) var matchStatus: CodeableConcept? = null,
  var performer: List<@Serializable(with = BiologicallyDerivedProductDispensePerformerSerializer::class) BiologicallyDerivedProductDispense.Performer>? = null,
  @Serializable(with = ReferenceSerializer::class) var location: Reference? = null,
  @Serializable(with = QuantitySerializer::class) var quantity: Quantity? = null,
  var preparedDate: String? = null,
  var _preparedDate: Element? = null,
  var whenHandedOver: String? = null,
  var _whenHandedOver: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var destination: Reference? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var usageInstruction: String? = null,
  var _usageInstruction: Element? = null,
) {
  // Builds the model field by field. status is required: `status!!` throws NullPointerException
  // when the input had no status string, even if _status carried an element, and the code is then
  // resolved through fromCode. Both dates are parsed from text with FhirDateTime.fromString before
  // DateTime.of pairs each with its element. usageInstruction uses the fully qualified model
  // String, because a bare String in this file means kotlin.String. Null lists become empty; for
  // example, a missing note gives note = emptyList().
  fun toModel(): BiologicallyDerivedProductDispense =
    BiologicallyDerivedProductDispense(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      basedOn = basedOn.orEmpty(),
      partOf = partOf.orEmpty(),
      status = Enumeration.of(BiologicallyDerivedProductDispense.BiologicallyDerivedProductDispenseStatus.fromCode(status!!), _status),
      originRelationshipType = originRelationshipType,
      product = product,
      patient = patient,
      matchStatus = matchStatus,
      performer = performer.orEmpty(),
      location = location,
      quantity = quantity,
      preparedDate = DateTime.of(FhirDateTime.fromString(preparedDate), _preparedDate),
      whenHandedOver = DateTime.of(FhirDateTime.fromString(whenHandedOver), _whenHandedOver),
      destination = destination,
      note = note.orEmpty(),
      usageInstruction = dev.ohs.fhir.model.r5.String.of(usageInstruction, _usageInstruction),
    )

  companion object {
    // Inverse of toModel. Each primitive splits into its value and toElement(), status becomes its
    // enum code, and the dates become their toString() text, which toModel parses back. Empty
    // lists become null, matching the orEmpty calls on the way back. A model whose status value is
    // null yields status = null here, while toModel needs a non-null status string.
    fun fromModel(model: BiologicallyDerivedProductDispense): BiologicallyDerivedProductDispenseSurrogate =
      BiologicallyDerivedProductDispenseSurrogate(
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
        partOf = model.partOf.ifEmpty { null },
        status = model.status.value?.code,
        _status = model.status.toElement(),
        originRelationshipType = model.originRelationshipType,
        product = model.product,
        patient = model.patient,
        matchStatus = model.matchStatus,
        performer = model.performer.ifEmpty { null },
        location = model.location,
        quantity = model.quantity,
        preparedDate = model.preparedDate?.value?.toString(),
        _preparedDate = model.preparedDate?.toElement(),
        whenHandedOver = model.whenHandedOver?.value?.toString(),
        _whenHandedOver = model.whenHandedOver?.toElement(),
        destination = model.destination,
        note = model.note.ifEmpty { null },
        usageInstruction = model.usageInstruction?.value,
        _usageInstruction = model.usageInstruction?.toElement(),
      )
  }
}
