/*
 * Converts between the MolecularSequence model and a flat, serializable form that mirrors its FHIR
 * JSON layout. Each primitive field in the model is split into two fields here: its raw value and
 * an underscore-prefixed Element. Complex fields are passed through unchanged, using the explicit
 * serializers attached to them. A serializer is expected to decode into MolecularSequenceSurrogate
 * and then call toModel; when encoding, it calls fromModel first. Empty lists in the model become
 * null here and turn back into empty lists in toModel, so a round trip keeps list contents
 * unchanged.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Enumeration
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.MolecularSequence
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceQualitySerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceReferenceSeqSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceRepositorySerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceStructureVariantSerializer
import dev.ohs.fhir.model.r4b.serializers.MolecularSequenceVariantSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding succeeds when a key is absent. The paired fields,
 * such as implicitRules and _implicitRules, follow the FHIR JSON convention: a primitive's value
 * sits under its name, and its element sits under the same name with a leading underscore.
 */
@Serializable
internal data class MolecularSequenceSurrogate(
  val id: kotlin.String? = null,
  @Serializable(with = MetaSerializer::class) val meta: Meta? = null,
  val implicitRules: kotlin.String? = null,
  val _implicitRules: Element? = null,
  val language: kotlin.String? = null,
  val _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) val text: Narrative? = null,
  val contained: kotlin.collections.List<Resource>? = null,
  val extension: kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  val modifierExtension:
    kotlin.collections.List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  val identifier:
    kotlin.collections.List<@Serializable(with = IdentifierSerializer::class) Identifier>? =
    null,
  val type: kotlin.String? = null,
  val _type: Element? = null,
  val coordinateSystem: kotlin.Int? = null,
  val _coordinateSystem: Element? = null,
  @Serializable(with = ReferenceSerializer::class) val patient: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) val specimen: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) val device: Reference? = null,
  @Serializable(with = ReferenceSerializer::class) val performer: Reference? = null,
  @Serializable(with = QuantitySerializer::class) val quantity: Quantity? = null,
  @Serializable(with = MolecularSequenceReferenceSeqSerializer::class)
  val referenceSeq: MolecularSequence.ReferenceSeq? = null,
  val variant:
    kotlin.collections.List<
      @Serializable(with = MolecularSequenceVariantSerializer::class) MolecularSequence.Variant
    >? =
    null,
  val observedSeq: kotlin.String? = null,
  val _observedSeq: Element? = null,
  val quality:
    kotlin.collections.List<
      @Serializable(with = MolecularSequenceQualitySerializer::class) MolecularSequence.Quality
    >? =
    null,
  val readCoverage: kotlin.Int? = null,
  val _readCoverage: Element? = null,
  val repository:
    kotlin.collections.List<
      @Serializable(with = MolecularSequenceRepositorySerializer::class)
      MolecularSequence.Repository
    >? =
    null,
  val pointer: kotlin.collections.List<@Serializable(with = ReferenceSerializer::class) Reference>? =
    null,
  val structureVariant:
    kotlin.collections.List<
      @Serializable(with = MolecularSequenceStructureVariantSerializer::class)
      MolecularSequence.StructureVariant
    >? =
    null,
) {
  // Rebuilds each primitive wrapper from its value and element pair through the type's of factory,
  // and turns each null list into an empty list. The !! on coordinateSystem makes this method
  // throw NullPointerException whenever Integer.of returns null for that pair, so the field is
  // treated as required. readCoverage, observedSeq, implicitRules and language stay nullable. For
  // example, a readCoverage of null with a _readCoverage of null passes whatever Integer.of
  // returns straight to the model.
  fun toModel(): MolecularSequence =
    MolecularSequence(
      id = id,
      meta = meta,
      implicitRules = Uri.of(value = implicitRules, element = _implicitRules),
      language = Code.of(value = language, element = _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      type =
        type?.let {
          // The type wrapper is built only when the type code string is non-null. If type is null
          // and _type is present, the element is not carried into the model. When a code is
          // present, fromCode maps it to a SequenceType, and _type is attached alongside it.
          Enumeration.of(
            value = MolecularSequence.SequenceType.fromCode(code = it),
            element = _type,
          )
        },
      coordinateSystem =
        dev.ohs.fhir.model.r4b.Integer.of(value = coordinateSystem, element = _coordinateSystem)!!,
      patient = patient,
      specimen = specimen,
      device = device,
      performer = performer,
      quantity = quantity,
      referenceSeq = referenceSeq,
      variant = variant ?: emptyList(),
      observedSeq = dev.ohs.fhir.model.r4b.String.of(value = observedSeq, element = _observedSeq),
      quality = quality ?: emptyList(),
      readCoverage =
        dev.ohs.fhir.model.r4b.Integer.of(value = readCoverage, element = _readCoverage),
      repository = repository ?: emptyList(),
      pointer = pointer ?: emptyList(),
      structureVariant = structureVariant ?: emptyList(),
    )

  // Holds the model-to-surrogate direction, so a serializer can call it without an instance of the
  // surrogate.
  companion object {
    // Splits each primitive wrapper back into its value and its toElement form. Nullable wrappers
    // use safe calls, so an absent field leaves both halves null. coordinateSystem is read without
    // safe calls because the model holds it as non-null. Each empty list becomes null through
    // ifEmpty, which matches the property's null default. For example, a model with no variants
    // produces variant = null, and toModel turns that back into an empty list.
    fun fromModel(model: MolecularSequence): MolecularSequenceSurrogate =
      MolecularSequenceSurrogate(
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
        type = model.type?.value?.code,
        _type = model.type?.toElement(),
        coordinateSystem = model.coordinateSystem.value,
        _coordinateSystem = model.coordinateSystem.toElement(),
        patient = model.patient,
        specimen = model.specimen,
        device = model.device,
        performer = model.performer,
        quantity = model.quantity,
        referenceSeq = model.referenceSeq,
        variant = model.variant.ifEmpty { null },
        observedSeq = model.observedSeq?.value,
        _observedSeq = model.observedSeq?.toElement(),
        quality = model.quality.ifEmpty { null },
        readCoverage = model.readCoverage?.value,
        _readCoverage = model.readCoverage?.toElement(),
        repository = model.repository.ifEmpty { null },
        pointer = model.pointer.ifEmpty { null },
        structureVariant = model.structureVariant.ifEmpty { null },
      )
  }
}
