package dev.ohs.fhir.model.r5.surrogates

import dev.ohs.fhir.model.r5.Boolean as BooleanFhir
import dev.ohs.fhir.model.r5.Code
import dev.ohs.fhir.model.r5.CodeableConcept
import dev.ohs.fhir.model.r5.DateTime
import dev.ohs.fhir.model.r5.Element
import dev.ohs.fhir.model.r5.Extension
import dev.ohs.fhir.model.r5.FhirDateTime
import dev.ohs.fhir.model.r5.Identifier
import dev.ohs.fhir.model.r5.Markdown
import dev.ohs.fhir.model.r5.MarketingStatus
import dev.ohs.fhir.model.r5.Meta
import dev.ohs.fhir.model.r5.Narrative
import dev.ohs.fhir.model.r5.PackagedProductDefinition
import dev.ohs.fhir.model.r5.Quantity
import dev.ohs.fhir.model.r5.Reference
import dev.ohs.fhir.model.r5.Resource
import dev.ohs.fhir.model.r5.String as StringFhir
import dev.ohs.fhir.model.r5.Uri
import dev.ohs.fhir.model.r5.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r5.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r5.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r5.serializers.MarketingStatusSerializer
import dev.ohs.fhir.model.r5.serializers.MetaSerializer
import dev.ohs.fhir.model.r5.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionLegalStatusOfSupplySerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingPropertySerializer
import dev.ohs.fhir.model.r5.serializers.PackagedProductDefinitionPackagingSerializer
import dev.ohs.fhir.model.r5.serializers.QuantitySerializer
import dev.ohs.fhir.model.r5.serializers.ReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * The JSON shape of PackagedProductDefinition. It follows the FHIR JSON rule that a primitive
 * element is written as two properties: the value under its name (e.g. "name") and its id and
 * extensions under the same name with a leading underscore (e.g. "_name"). Complex elements such
 * as type, status and packaging are kept whole and use their own serializers. Because the plain
 * value fields use Kotlin String and Boolean, the FHIR String and Boolean types are imported under
 * other names. Every field defaults to null so that absent JSON properties decode without error.
 */
@Serializable
public data class PackagedProductDefinitionSurrogate(
  public var id: String? = null,
  @Serializable(with = MetaSerializer::class) public var meta: Meta? = null,
  public var implicitRules: String? = null,
  public var _implicitRules: Element? = null,
  public var language: String? = null,
  public var _language: Element? = null,
  @Serializable(with = NarrativeSerializer::class) public var text: Narrative? = null,
  public var contained: List<Resource>? = null,
  public var extension: List<@Serializable(with = ExtensionSerializer::class) Extension>? = null,
  public var modifierExtension: List<@Serializable(with = ExtensionSerializer::class) Extension>? =
    null,
  /**
   * Unique identifier
   *
   * Unique identifier.
   */
  public var identifier: List<@Serializable(with = IdentifierSerializer::class) Identifier>? = null,
  /**
   * A name for this package. Typically as listed in a drug formulary, catalogue, inventory etc
   *
   * A name for this package. Typically as listed in a drug formulary, catalogue, inventory etc.
   */
  public var name: String? = null,
  public var _name: Element? = null,
  /**
   * A high level category e.g. medicinal product, raw material, shipping/transduring package, etc
   *
   * A high level category e.g. medicinal product, raw material, shipping container, etc.
   */
  @Serializable(with = CodeableConceptSerializer::class) public var type: CodeableConcept? = null,
  /**
   * The product that this is a pack for
   *
   * The product that this is a pack for.
   */
  public var packageFor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /**
   * The status within the lifecycle of this item. A high level status, not intended to duplicate
   * details carried elsewhere such as legal status, or authorization or marketing status
   *
   * The status within the lifecycle of this item. A high level status, not intended to duplicate
   * details carried elsewhere such as legal status, or authorization or marketing status.
   */
  @Serializable(with = CodeableConceptSerializer::class) public var status: CodeableConcept? = null,
  /** The date at which the given status became applicable */
  public var statusDate: String? = null,
  public var _statusDate: Element? = null,
  /**
   * A total of the amount of products in the package, used when these are of uniform type and
   * produce a volume or mass or length, etc
   *
   * A total of the amount of items or products in the package, used when these are of uniform type
   * and the package produces a numeric quantity, volume or mass or length, etc.
   */
  public var containedItemQuantity: List<@Serializable(with = QuantitySerializer::class) Quantity>? =
    null,
  /** A description of the package */
  public var description: String? = null,
  public var _description: Element? = null,
  /** The legal status of supply of the packaged item as classified by the regulator */
  public var legalStatusOfSupply:
    List<
      @Serializable(with = PackagedProductDefinitionLegalStatusOfSupplySerializer::class)
      PackagedProductDefinition.LegalStatusOfSupply
    >? =
    null,
  /** Allows the key features to be recorded, such as “hospital pack”, “nurse prescribable” */
  public var marketingStatus:
    List<@Serializable(with = MarketingStatusSerializer::class) MarketingStatus>? =
    null,
  /**
   * States whether there are other medicinal products contained within this packaged medicinal
   * product
   */
  public var copackagedIndicator: Boolean? = null,
  public var _copackagedIndicator: Element? = null,
  /** Manufacturer of this Package Item */
  public var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  /**
   * Additional information or supporting documentation about the packaged product
   *
   * Additional information or supporting documentation about the packaged product.
   */
  public var attachedDocument: List<@Serializable(with = ReferenceSerializer::class) Reference>? =
    null,
  /**
   * Allows containers (and parts of containers) within containers, still a single packaged product
   * See also PackagedProductDefinition.package.containedItem.item(PackagedProductDefinition)]
   *
   * Allows containers (and parts of containers) within containers, still a single packaged product.
   * See also PackagedProductDefinition.containedItem.
   */
  @Serializable(with = PackagedProductDefinitionPackagingSerializer::class)
  public var packaging: PackagedProductDefinition.Packaging? = null,
  /** Characteristics e.g. a products onset of action */
  public var characteristic:
    List<
      @Serializable(with = PackagedProductDefinitionPackagingPropertySerializer::class)
      PackagedProductDefinition.Packaging.Property
    >? =
    null
) {
  // Rebuilds the model from the decoded JSON shape. Each primitive is rejoined from its value
  // field and its underscore Element, so an id or extensions sent without a value are kept. A list
  // that was absent (null) becomes an empty list, so the model never holds a null list. Decoding
  // and re-encoding therefore turns an absent list into an empty one and then back to absent.
  public fun toModel(): PackagedProductDefinition =
    PackagedProductDefinition(
      id = id,
      meta = meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text = text,
      contained = contained ?: emptyList(),
      extension = extension ?: emptyList(),
      modifierExtension = modifierExtension ?: emptyList(),
      identifier = identifier ?: emptyList(),
      name = StringFhir.of(name, _name),
      type = type,
      packageFor = packageFor ?: emptyList(),
      status = status,
      statusDate = DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
      containedItemQuantity = containedItemQuantity ?: emptyList(),
      description = Markdown.of(description, _description),
      legalStatusOfSupply = legalStatusOfSupply ?: emptyList(),
      marketingStatus = marketingStatus ?: emptyList(),
      copackagedIndicator = BooleanFhir.of(copackagedIndicator, _copackagedIndicator),
      manufacturer = manufacturer ?: emptyList(),
      attachedDocument = attachedDocument ?: emptyList(),
      packaging = packaging,
      characteristic = characteristic ?: emptyList()
    )

  public companion object {
    // The inverse of toModel. Each primitive is split into its raw value and an Element carrying
    // its id and extensions; both are null when the model field is null. Empty lists are mapped to
    // null so they keep the null default and are not written out as empty arrays, which FHIR JSON
    // does not allow. statusDate is written with toString, and toModel reads it back with
    // FhirDateTime.fromString. That string form must stay one that fromString accepts, or the date
    // will not survive the round trip.
    public fun fromModel(model: PackagedProductDefinition): PackagedProductDefinitionSurrogate =
      PackagedProductDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeIf { it.isNotEmpty() },
        extension = model.extension.takeIf { it.isNotEmpty() },
        modifierExtension = model.modifierExtension.takeIf { it.isNotEmpty() },
        identifier = model.identifier.takeIf { it.isNotEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        type = model.type,
        packageFor = model.packageFor.takeIf { it.isNotEmpty() },
        status = model.status,
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        containedItemQuantity = model.containedItemQuantity.takeIf { it.isNotEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        legalStatusOfSupply = model.legalStatusOfSupply.takeIf { it.isNotEmpty() },
        marketingStatus = model.marketingStatus.takeIf { it.isNotEmpty() },
        copackagedIndicator = model.copackagedIndicator?.value,
        _copackagedIndicator = model.copackagedIndicator?.toElement(),
        manufacturer = model.manufacturer.takeIf { it.isNotEmpty() },
        attachedDocument = model.attachedDocument.takeIf { it.isNotEmpty() },
        packaging = model.packaging,
        characteristic = model.characteristic.takeIf { it.isNotEmpty() }
      )
  }
}
