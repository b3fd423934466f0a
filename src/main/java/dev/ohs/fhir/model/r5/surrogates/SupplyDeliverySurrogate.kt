/*
 * Converts a SupplyDelivery model to and from a flat kotlinx.serialization data class that mirrors
 * its serialized form. When reading, input is decoded into this class and toModel builds the
 * model. When writing, fromModel fills this class, which is then encoded. Primitive fields such as
 * implicitRules, language and status are split into a raw value and an underscore-prefixed
 * Element, following the FHIR JSON layout. Nested types go through the named custom serializers.
 * Lists are nullable here but never null in the model.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.SupplyDelivery
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyDeliveryOccurrenceSerializer
import dev.ohs.fhir.model.r5.serializers.SupplyDeliverySuppliedItemSerializer
import kotlinx.serialization.Serializable

/**
 * Serialized shape for [SupplyDelivery].
 */
@Serializable
public data class SupplyDeliverySurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  public var basedOn: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var partOf: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  public var status: String? = null,
  public var _status: Element? = null,
  @Serializable(with = ReferenceSerializer::class) public var patient: Reference? = null,
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  public var suppliedItem:
    List<@Serializable(with = SupplyDeliverySuppliedItemSerializer::class) SupplyDelivery.SuppliedItem>? = null,
  @Serializable(with = SupplyDeliveryOccurrenceSerializer::class) public var occurrence: SupplyDelivery.Occurrence? = null,
  @Serializable(with = ReferenceSerializer::class) public var supplier: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) public var destination: Reference? = null,
  public var receiver: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
) {
  // Rebuilds each primitive from its value and its Element, and turns every null list into an
  // empty list. status is only built when the raw string is non-null, because the let is skipped
  // otherwise. In that case the model's status is null even if _status was present. The raw code
  // is resolved through SupplyDeliveryStatus.fromCode before it is wrapped.
  public fun toModel(): SupplyDelivery = SupplyDelivery(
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
    status = status?.let { Enumeration.of(SupplyDelivery.SupplyDeliveryStatus.fromCode(it), _status) },
    patient = patient,
    type = type,
    suppliedItem = suppliedItem.orEmpty(),
    occurrence = occurrence,
    supplier = supplier,
    destination = destination,
    receiver = receiver.orEmpty(),
  )

  // Holds the model-to-surrogate direction, so both directions of the mapping stay next to each
  // other.
  public companion object {
    // Mirrors toModel in reverse. Each primitive is split into its value and the Element from
    // toElement(), and every empty list becomes null so that it is left out of the output. For
    // example, an empty receiver becomes null here, and toModel turns it back into an empty list.
    // A missing list and an empty one therefore give the same model. status is written as the code
    // of its enum value.
    public fun fromModel(model: SupplyDelivery): SupplyDeliverySurrogate = SupplyDeliverySurrogate(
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
      status = model.status?.value?.code,
      _status = model.status?.toElement(),
      patient = model.patient,
      type = model.type,
      suppliedItem = model.suppliedItem.ifEmpty { null },
      occurrence = model.occurrence,
      supplier = model.supplier,
      destination = model.destination,
      receiver = model.receiver.ifEmpty { null },
    )
  }
}
