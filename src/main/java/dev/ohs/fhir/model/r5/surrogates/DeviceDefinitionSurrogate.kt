/*
 * Converts a FHIR R5 DeviceDefinition to and from a flat shape that kotlinx.serialization can
 * encode directly. Each primitive field is carried as a plain value plus a companion underscore
 * Element holding its id and extensions, as FHIR JSON does. Complex members are encoded with the
 * per-type serializers named in the annotations. Decoded data reaches the domain model through
 * toModel. A model goes back to this shape through fromModel, which clears out empty collections.
 */
package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Annotation
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.ContactPoint
import dev.ohs.fhir.model.r5.DeviceDefinition
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Enumeration
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.ProductShelfLife
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.AnnotationSerializer
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ContactPointSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionChargeItemSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionClassificationSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionConformsToSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionCorrectiveActionSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionDeviceNameSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionGuidelineSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionHasPartSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionLinkSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionMaterialSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPackagingSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionPropertySerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionRegulatoryIdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionUdiDeviceIdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.DeviceDefinitionVersionSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.ProductShelfLifeSerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so a field missing from the input simply stays
 * null. Scalar primitives such as implicitRules, language, description, partNumber and modelNumber
 * have a value property and an underscore Element property; either one may be present without the
 * other. Lists are also nullable, so an absent list and an empty one look the same here.
 * productionIdentifierInUDI is the one repeating primitive. Its codes and its elements are two
 * parallel lists that are matched by position. Both types are data classes with var properties, so
 * instances can be changed after they are built.
 */
@Serializable
internal data class DeviceDefinitionSurrogate(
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
  var description: String? = null,
  var _description: Element? = null,
  var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  var udiDeviceIdentifier:
    List<@Serializable(with = DeviceDefinitionUdiDeviceIdentifierSerializer::class) DeviceDefinition.UdiDeviceIdentifier>? =
    null,
  var regulatoryIdentifier:
    List<@Serializable(with = DeviceDefinitionRegulatoryIdentifierSerializer::class) DeviceDefinition.RegulatoryIdentifier>? =
    null,
  var partNumber: String? = null,
  var _partNumber: Element? = null,
  @Serializable(with = ReferenceSerializer::class) var manufacturer: Reference? = null,
  var deviceName:
    List<@Serializable(with = DeviceDefinitionDeviceNameSerializer::class) DeviceDefinition.DeviceName>? = null,
  var modelNumber: String? = null,
  var _modelNumber: Element? = null,
  var classification:
    List<@Serializable(with = DeviceDefinitionClassificationSerializer::class) DeviceDefinition.Classification>? =
    null,
  var conformsTo:
    List<@Serializable(with = DeviceDefinitionConformsToSerializer::class) DeviceDefinition.ConformsTo>? = null,
  var hasPart: List<@Serializable(with = DeviceDefinitionHasPartSerializer::class) DeviceDefinition.HasPart>? = null,
  var packaging:
    List<@Serializable(with = DeviceDefinitionPackagingSerializer::class) DeviceDefinition.Packaging>? = null,
  var version: List<@Serializable(with = DeviceDefinitionVersionSerializer::class) DeviceDefinition.Version>? = null,
  var safety: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var shelfLifeStorage: List<@Serializable(with = ProductShelfLifeSerializer::class) ProductShelfLife>? = null,
  var languageCode: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var property:
    List<@Serializable(with = DeviceDefinitionPropertySerializer::class) DeviceDefinition.Property>? = null,
  @Serializable(with = ReferenceSerializer::class) var owner: Reference? = null,
  var contact: List<@Serializable(with = ContactPointSerializer::class) ContactPoint>? = null,
  var link: List<@Serializable(with = DeviceDefinitionLinkSerializer::class) DeviceDefinition.Link>? = null,
  var note: List<@Serializable(with = AnnotationSerializer::class) Annotation>? = null,
  var material:
    List<@Serializable(with = DeviceDefinitionMaterialSerializer::class) DeviceDefinition.Material>? = null,
  var productionIdentifierInUDI: List<String?>? = null,
  var _productionIdentifierInUDI: List<Element?>? = null,
  @Serializable(with = DeviceDefinitionGuidelineSerializer::class)
  var guideline: DeviceDefinition.Guideline? = null,
  @Serializable(with = DeviceDefinitionCorrectiveActionSerializer::class)
  var correctiveAction: DeviceDefinition.CorrectiveAction? = null,
  var chargeItem:
    List<@Serializable(with = DeviceDefinitionChargeItemSerializer::class) DeviceDefinition.ChargeItem>? = null
) {

  // Rebuilds the model by passing each value and its underscore Element to the matching primitive
  // factory: Uri, Code, Markdown or the model's own String type. Every null list becomes an empty
  // list, so the model never receives a null collection. Single references, meta, text, guideline
  // and correctiveAction pass through unchanged. For productionIdentifierInUDI, two codes with no
  // element list become two pairs whose element half is null. Each pair is resolved through
  // DeviceProductionIdentifierInUDI.fromCode and wrapped by Enumeration.of. When both lists are
  // present, zip pairs them by position and stops at the end of the shorter list.
  fun toModel(): DeviceDefinition =
    DeviceDefinition(
      id = this.id,
      meta = this.meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = this.text,
      contained = this.contained.orEmpty(),
      extension = this.extension.orEmpty(),
      modifierExtension = this.modifierExtension.orEmpty(),
      description = Markdown.of(description, _description),
      identifier = this.identifier.orEmpty(),
      udiDeviceIdentifier = this.udiDeviceIdentifier.orEmpty(),
      regulatoryIdentifier = this.regulatoryIdentifier.orEmpty(),
      partNumber = dev.ohs.fhir.model.r5.String.of(partNumber, _partNumber),
      manufacturer = this.manufacturer,
      deviceName = this.deviceName.orEmpty(),
      modelNumber = dev.ohs.fhir.model.r5.String.of(modelNumber, _modelNumber),
      classification = this.classification.orEmpty(),
      conformsTo = this.conformsTo.orEmpty(),
      hasPart = this.hasPart.orEmpty(),
      packaging = this.packaging.orEmpty(),
      version = this.version.orEmpty(),
      safety = this.safety.orEmpty(),
      shelfLifeStorage = this.shelfLifeStorage.orEmpty(),
      languageCode = this.languageCode.orEmpty(),
      property = this.property.orEmpty(),
      owner = this.owner,
      contact = this.contact.orEmpty(),
      link = this.link.orEmpty(),
      note = this.note.orEmpty(),
      material = this.material.orEmpty(),
      productionIdentifierInUDI =
        if (productionIdentifierInUDI == null && _productionIdentifierInUDI == null) emptyList()
        else {
          // A missing value or element list is padded with nulls to the length of the other one
          (productionIdentifierInUDI ?: List(_productionIdentifierInUDI!!.size) { null })
            .zip(_productionIdentifierInUDI ?: List(productionIdentifierInUDI!!.size) { null })
            .map { (v, e) ->
              Enumeration.of(DeviceDefinition.DeviceProductionIdentifierInUDI.fromCode(v!!), e)
            }
            .toList()
        },
      guideline = this.guideline,
      correctiveAction = this.correctiveAction,
      chargeItem = this.chargeItem.orEmpty()
    )

  // Holds the conversion from the model side. It pairs with toModel, so a field added to one
  // direction has to be added to the other.
  companion object {
    // Splits each primitive into its raw value and its toElement() result. The model's lists
    // become null when they are empty, so an empty list and a missing one give the same surrogate.
    // For productionIdentifierInUDI, the list of codes is left out only when every entry's code is
    // null. The list of elements is left out only when every entry's toElement() is null.
    // Otherwise null element slots are filled with an empty Element() so that positions still line
    // up with the codes. For example, with two entries where only the second has extensions, the
    // element list [null, E] becomes [Element(), E].
    fun fromModel(model: DeviceDefinition): DeviceDefinitionSurrogate =
      DeviceDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model?.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model?.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        description = model?.description?.value,
        _description = model.description?.toElement(),
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        udiDeviceIdentifier = model.udiDeviceIdentifier.takeIf { it.isNotEmpty() },
        regulatoryIdentifier = model.regulatoryIdentifier.takeIf { it.isNotEmpty() },
        partNumber = model?.partNumber?.value,
        _partNumber = model.partNumber?.toElement(),
        manufacturer = model.manufacturer,
        deviceName = model.deviceName.takeIf { it.isNotEmpty() },
        modelNumber = model?.modelNumber?.value,
        _modelNumber = model.modelNumber?.toElement(),
        classification = model.classification.takeIf { it.isNotEmpty() },
        conformsTo = model.conformsTo.takeIf { it.isNotEmpty() },
        hasPart = model.hasPart.takeIf { it.isNotEmpty() },
        packaging = model.packaging.takeIf { it.isNotEmpty() },
        version = model.version.takeIf { it.isNotEmpty() },
        safety = model.safety.takeIf { it.isNotEmpty() },
        shelfLifeStorage = model.shelfLifeStorage.takeIf { it.isNotEmpty() },
        languageCode = model.languageCode.takeIf { it.isNotEmpty() },
        property = model.property.takeIf { it.isNotEmpty() },
        owner = model.owner,
        contact = model.contact.takeIf { it.isNotEmpty() },
        link = model.link.takeIf { it.isNotEmpty() },
        note = model.note.takeIf { it.isNotEmpty() },
        material = model.material.takeIf { it.isNotEmpty() },
        productionIdentifierInUDI =
          model.productionIdentifierInUDI.map { it.value?.code }.toList().takeUnless { it.all { x -> x == null } },
        _productionIdentifierInUDI =
          model.productionIdentifierInUDI
            .map { it.toElement() }
            .takeUnless { it.all { x -> x == null } }
            ?.map { it ?: Element() }
            ?.toList(),
        guideline = model.guideline,
        correctiveAction = model.correctiveAction,
        chargeItem = model.chargeItem.takeIf { it.isNotEmpty() },
      )
  }
}
