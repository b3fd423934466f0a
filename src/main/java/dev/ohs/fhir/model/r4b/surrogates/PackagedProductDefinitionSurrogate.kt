/*
 * Converts between the PackagedProductDefinition model and a flat, serializable shape for
 * kotlinx.serialization. In that shape, each FHIR primitive field is carried as two properties:
 * the plain value and an underscore-prefixed Element. Each list is nullable, while the model holds
 * one wrapped primitive per field and non-null lists. fromModel splits the model into this shape
 * before encoding, and toModel joins the pairs back after decoding. Nested complex types keep
 * their own serializers through per-field @Serializable(with = ...) annotations, so only this top
 * level is flattened here.
 */
package dev.ohs.fhir.model.r4b.surrogates

import dev.ohs.fhir.model.r4b.Boolean as R4BBoolean
import dev.ohs.fhir.model.r4b.Code
import dev.ohs.fhir.model.r4b.CodeableConcept
import dev.ohs.fhir.model.r4b.DateTime
import dev.ohs.fhir.model.r4b.Element
import dev.ohs.fhir.model.r4b.Extension
import dev.ohs.fhir.model.r4b.FhirDateTime
import dev.ohs.fhir.model.r4b.Identifier
import dev.ohs.fhir.model.r4b.Markdown
import dev.ohs.fhir.model.r4b.MarketingStatus
import dev.ohs.fhir.model.r4b.Meta
import dev.ohs.fhir.model.r4b.Narrative
import dev.ohs.fhir.model.r4b.PackagedProductDefinition
import dev.ohs.fhir.model.r4b.Quantity
import dev.ohs.fhir.model.r4b.Reference
import dev.ohs.fhir.model.r4b.Resource
import dev.ohs.fhir.model.r4b.String as R4BString
import dev.ohs.fhir.model.r4b.Uri
import dev.ohs.fhir.model.r4b.serializers.CodeableConceptSerializer
import dev.ohs.fhir.model.r4b.serializers.ExtensionSerializer
import dev.ohs.fhir.model.r4b.serializers.IdentifierSerializer
import dev.ohs.fhir.model.r4b.serializers.MarketingStatusSerializer
import dev.ohs.fhir.model.r4b.serializers.MetaSerializer
import dev.ohs.fhir.model.r4b.serializers.NarrativeSerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionLegalStatusOfSupplySerializer
import dev.ohs.fhir.model.r4b.serializers.PackagedProductDefinitionPackageSerializer
import dev.ohs.fhir.model.r4b.serializers.QuantitySerializer
import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer

import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so any field missing from the input stays null. The `package`
 * property needs backticks because package is a Kotlin keyword. The value halves use Kotlin's own
 * String and Boolean, because the R4B types of those names are imported under the aliases
 * R4BString and R4BBoolean.
 */
@Serializable
internal data class PackagedProductDefinitionSurrogate(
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
  var name: String? = null,
  var _name: Element? = null,
  @Serializable(with = CodeableConceptSerializer::class) var type: CodeableConcept? = null,
  var packageFor: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = CodeableConceptSerializer::class) var status: CodeableConcept? = null,
  var statusDate: String? = null,
  var _statusDate: Element? = null,
  var containedItemQuantity: List<@Serializable(with = QuantitySerializer::class) Quantity>? = null,
  var description: String? = null,
  var _description: Element? = null,
  var legalStatusOfSupply: List<
    @Serializable(with = PackagedProductDefinitionLegalStatusOfSupplySerializer::class)
    PackagedProductDefinition.LegalStatusOfSupply
  >? = null,
  var marketingStatus: List<@Serializable(with = MarketingStatusSerializer::class) MarketingStatus>? = null,
  var characteristic: List<@Serializable(with = CodeableConceptSerializer::class) CodeableConcept>? = null,
  var copackagedIndicator: Boolean? = null,
  var _copackagedIndicator: Element? = null,
  var manufacturer: List<@Serializable(with = ReferenceSerializer::class) Reference>? = null,
  @Serializable(with = PackagedProductDefinitionPackageSerializer::class)
  var `package`: PackagedProductDefinition.Package? = null
) {

  // Builds the model from the decoded fields. Each value/Element pair goes through the matching of
  // factory (Uri, Code, R4BString, Markdown, R4BBoolean), and each absent list becomes an empty
  // list through orEmpty, so the model is never given a null list.
  fun toModel(): PackagedProductDefinition {
    // statusDate is the one primitive parsed before wrapping: FhirDateTime.fromString turns the
    // text into a date-time value, and DateTime.of then pairs it with _statusDate. fromModel
    // writes it back with toString, so the parse and the text form must stay in agreement.
    return PackagedProductDefinition(
      id =id,
      meta=meta,
      implicitRules = Uri.of(implicitRules, _implicitRules),
      language = Code.of(language, _language),
      text=text,
      contained = contained.orEmpty(),
      extension = extension.orEmpty(),
      modifierExtension = modifierExtension.orEmpty(),
      identifier = identifier.orEmpty(),
      name = R4BString.of(name, _name),
      type = type,
      packageFor = packageFor.orEmpty(),
      status = status,
      statusDate = DateTime.of(FhirDateTime.fromString(statusDate), _statusDate),
      containedItemQuantity = containedItemQuantity.orEmpty(),
      description = Markdown.of(description, _description),
      legalStatusOfSupply = legalStatusOfSupply.orEmpty(),
      marketingStatus = marketingStatus.orEmpty(),
      characteristic = characteristic.orEmpty(),
      copackagedIndicator = R4BBoolean.of(copackagedIndicator, _copackagedIndicator),
      manufacturer = manufacturer.orEmpty(),
      `package` = `package`
    )
  }

  companion object {
    /**
     * Reverse of toModel: each primitive is split by reading value for the plain property and
     * toElement() for the underscore one, both through safe calls, so an absent model field leaves
     * both halves null.
     */
    fun fromModel(model: PackagedProductDefinition): PackagedProductDefinitionSurrogate {
      // takeUnless turns an empty list into null, so an empty list and an absent one give the same
      // surrogate. For example, identifier = emptyList() becomes null here and comes back as an
      // empty list from toModel, while a list of two identifiers passes through unchanged both
      // ways.
      return PackagedProductDefinitionSurrogate(
        id = model.id,
        meta = model.meta,
        implicitRules = model.implicitRules?.value,
        _implicitRules = model.implicitRules?.toElement(),
        language = model.language?.value,
        _language = model.language?.toElement(),
        text = model.text,
        contained = model.contained.takeUnless { it.isEmpty() },
        extension = model.extension.takeUnless { it.isEmpty() },
        modifierExtension = model.modifierExtension.takeUnless { it.isEmpty() },
        identifier = model.identifier.takeUnless { it.isEmpty() },
        name = model.name?.value,
        _name = model.name?.toElement(),
        type = model.type,
        packageFor = model.packageFor.takeUnless { it.isEmpty() },
        status = model.status,
        statusDate = model.statusDate?.value?.toString(),
        _statusDate = model.statusDate?.toElement(),
        containedItemQuantity = model.containedItemQuantity.takeUnless { it.isEmpty() },
        description = model.description?.value,
        _description = model.description?.toElement(),
        legalStatusOfSupply = model.legalStatusOfSupply.takeUnless{ it.isEmpty() },
        marketingStatus = model.marketingStatus.takeUnless{ it.isEmpty() },
        characteristic = model.characteristic.takeUnless{ it.isEmpty() },
        copackagedIndicator = model.copackagedIndicator?.value,
        _copackagedIndicator = model.copackagedIndicator?.toElement(),
        manufacturer = model.manufacturer.takeUnless{ it.isEmpty() },
        `package` = model.`package`
      )
    }
  }
}
