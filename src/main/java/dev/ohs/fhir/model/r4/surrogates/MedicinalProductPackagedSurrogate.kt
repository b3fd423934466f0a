/*
 * Converts a MedicinalProductPackaged resource to and from a flat serializable shape, and back
 * again. In that shape each primitive is split into a raw value field and an underscore-prefixed
 * Element field, such as implicitRules and _implicitRules, and every list is nullable. fromModel
 * splits each primitive with value and toElement(), and turns empty lists into null. toModel joins
 * each pair back through Uri.of, Code.of or String.of and turns null lists back into empty ones,
 * so an absent list and an empty list reach the model the same way.
 */
package dev.ohs.fhir.model.r4.surrogates

import dev.ohs.fhir.model.r4.Code
import dev.ohs.fhir.model.r4.CodeableConcept
import dev.ohs.fhir.model.r4.Element
import dev.ohs.fhir.model.r4.Extension
import dev.ohs.fhir.model.r4.Identifier
import dev.ohs.fhir.model.r4.MarketingStatus
import dev.ohs.fhir.model.r4.MedicinalProductPackaged
import dev.ohs.fhir.model.r4.Meta
import dev.ohs.fhir.model.r4.Narrative
import dev.ohs.fhir.model.r4.Reference
import dev.ohs.fhir.model.r4.Resource
import dev.ohs.fhir.model.r4.Uri
import dev.ohs.fhir.model.r4.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MarketingStatusSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPackagedBatchIdentifierSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPackagedPackageItemSerializer
import dev.ohs.fhir.model.r4.serializers.MetaSerializer
import dev.ohs.fhir.model.r4.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so any property missing from the input decodes as null rather than
 * failing. Nested types are encoded by the serializers named in their annotations. contained names
 * no serializer and uses the default one for Resource.
 */
@Serializable
internal data class MedicinalProductPackagedSurrogate(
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
  var subject: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var description: String? = null,
  var _description: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class)
  var legalStatusOfSupply: CodeableConcept? = null,
  var marketingStatus: List<@Serializable(with = MarketingStatusSerializer::class) MarketingStatus>? = null,
  @Serializable(with = ReferenceSerializer::class)
  var marketingAuthorization: Reference? = null,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  var batchIdentifier:
    List<
      @Serializable(with = MedicinalProductPackagedBatchIdentifierSerializer::class)
      MedicinalProductPackaged.BatchIdentifier
    >? =
    null,
  var packageItem:
    List<
      @Serializable(with = MedicinalProductPackagedPackageItemSerializer::class)
      MedicinalProductPackaged.PackageItem
    >? =
    null,
) {
  // Rebuilds the model so that it never holds a null list: each null list becomes emptyList(). id,
  // meta, text, legalStatusOfSupply and marketingAuthorization pass through unchanged. Each value
  // and its underscore partner are merged into one typed primitive. For example, description "box
  // of 10" with _description null goes to String.of("box of 10", null).
  fun toModel(): MedicinalProductPackaged =
    MedicinalProductPackaged(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      subject = subject ?: emptyList(),
      description = dev.ohs.fhir.model.r4.String.of(description, _description),
      legalStatusOfSupply = legalStatusOfSupply,
      marketingStatus = marketingStatus ?: emptyList(),
      marketingAuthorization = marketingAuthorization,
      manufacturer = manufacturer ?: emptyList(),
      batchIdentifier = batchIdentifier ?: emptyList(),
      packageItem = packageItem ?: emptyList(),
    )

  // Holds the conversion from the model, the inverse of toModel.
  companion object {
    // Safe calls make a null primitive yield null in both of its fields. ifEmpty { null } turns an
    // empty list into null, so an identifier list of [] becomes null while a list of two
    // identifiers is kept as it is. toModel then restores that null as an empty list.
    fun fromModel(model: MedicinalProductPackaged) =
      MedicinalProductPackagedSurrogate(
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
        subject = model.subject.ifEmpty { null },
        description = model.description?.value,
        _description = model.description?.toElement(),
        legalStatusOfSupply = model.legalStatusOfSupply,
        marketingStatus = model.marketingStatus.ifEmpty { null },
        marketingAuthorization = model.marketingAuthorization,
        manufacturer = model.manufacturer.ifEmpty { null },
        batchIdentifier = model.batchIdentifier.ifEmpty { null },
        packageItem = model.packageItem.ifEmpty { null },
      )
  }
}
