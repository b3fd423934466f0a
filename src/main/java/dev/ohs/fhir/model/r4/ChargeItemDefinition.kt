/*
 * Models a charge item definition, the pricing properties for a billing code, as an immutable data
 * class with a mutable Builder. Its nested Applicability, PropertyGroup and PriceComponent
 * elements each have their own builder. toBuilder walks the tree top-down, turning every nested
 * value into its builder and every list into a new mutable list of builders. build walks the same
 * tree back, so a PropertyGroup builder builds its PriceComponent builders before the group itself
 * is assembled. Only url and status are required at the top level, and only type in a
 * PriceComponent, so those are Builder constructor arguments. The same Applicability type and
 * builder serve both the resource's own applicability list and each property group's list.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ChargeItemDefinitionApplicabilitySerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemDefinitionPropertyGroupPriceComponentSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemDefinitionPropertyGroupSerializer
import dev.ohs.fhir.model.r4.serializers.ChargeItemDefinitionSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The ChargeItemDefinition resource provides the properties that apply to the (billing) codes necessary to calculate costs and prices. The properties may differ largely depending on type and realm, therefore this resource gives only a rough structure and requires profiling for each type of billing code system.
 */
@Serializable(with = ChargeItemDefinitionSerializer::class)
@SerialName("ChargeItemDefinition")
public data class ChargeItemDefinition(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val url: Uri,
  public val identifier: List<Identifier> = emptyList(),
  public val version: String? = null,
  public val title: String? = null,
  public val derivedFromUri: List<Uri> = emptyList(),
  public val partOf: List<Canonical> = emptyList(),
  public val replaces: List<Canonical> = emptyList(),
  public val status: Enumeration<PublicationStatus>,
  public val experimental: Boolean? = null,
  public val date: DateTime? = null,
  public val publisher: String? = null,
  public val contact: List<ContactDetail> = emptyList(),
  public val description: Markdown? = null,
  public val useContext: List<UsageContext> = emptyList(),
  public val jurisdiction: List<CodeableConcept> = emptyList(),
  public val copyright: Markdown? = null,
  public val approvalDate: Date? = null,
  public val lastReviewDate: Date? = null,
  public val effectivePeriod: Period? = null,
  public val code: CodeableConcept? = null,
  public val instance: List<Reference> = emptyList(),
  public val applicability: List<ChargeItemDefinition.Applicability> = emptyList(),
  public val propertyGroup: List<ChargeItemDefinition.PropertyGroup> = emptyList(),
) : DomainResource() {
  // Carries optional description, language and expression strings. Every field has a default, so
  // an Applicability can be constructed with no arguments.
  @Serializable(with = ChargeItemDefinitionApplicabilitySerializer::class)
  public data class Applicability(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val description: String? = null,
    public val language: String? = null,
    public val expression: String? = null,
  ) : BackboneElement() {
    /**
     * Its Builder needs no constructor argument. Each field is copied, and the three String values
     * become builders through a safe call so nulls stay null.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Applicability.id
        extension = this@Applicability.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Applicability.modifierExtension.map { it.toBuilder() }.toMutableList()
        description = this@Applicability.description?.toBuilder()
        language = this@Applicability.language?.toBuilder()
        expression = this@Applicability.expression?.toBuilder()
      }

    /**
     * Has no required fields, so the builder starts empty and can be filled in any order before
     * build.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * String here is the model type with a Builder, not kotlin.String, which id uses.
       */
      public var description: String.Builder? = null

      public var language: String.Builder? = null

      public var expression: String.Builder? = null

      /**
       * Builds each nullable field through a safe call, so an unset description, language or
       * expression gives null.
       */
      public fun build(): ChargeItemDefinition.Applicability =
        ChargeItemDefinition.Applicability(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          description = description?.build(),
          language = language?.build(),
          expression = expression?.build(),
        )
    }
  }

  // Groups price components together with their own applicability list; either list may be empty.
  @Serializable(with = ChargeItemDefinitionPropertyGroupSerializer::class)
  public data class PropertyGroup(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val applicability: List<ChargeItemDefinition.Applicability> = emptyList(),
    public val priceComponent: List<ChargeItemDefinition.PropertyGroup.PriceComponent> = emptyList(),
  ) : BackboneElement() {
    /**
     * One price line. type is the only required field; code, factor and amount are each optional,
     * and nothing here ties them together or computes a value from them.
     */
    @Serializable(with = ChargeItemDefinitionPropertyGroupPriceComponentSerializer::class)
    public data class PriceComponent(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: Enumeration<ChargeItemDefinition.InvoicePriceComponentType>,
      public val code: CodeableConcept? = null,
      public val factor: Decimal? = null,
      public val amount: Money? = null,
    ) : BackboneElement() {
      /**
       * Seeds the builder with type as the same Enumeration object, since Builder requires it,
       * then converts the optional fields. Inside PriceComponent, Builder resolves to
       * PriceComponent.Builder rather than the group's or the resource's builder.
       */
      public fun toBuilder(): Builder =
        Builder(type).apply {
          id = this@PriceComponent.id
          extension = this@PriceComponent.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@PriceComponent.modifierExtension.map { it.toBuilder() }.toMutableList()
          code = this@PriceComponent.code?.toBuilder()
          factor = this@PriceComponent.factor?.toBuilder()
          amount = this@PriceComponent.amount?.toBuilder()
        }

      /**
       * Mutable counterpart of PriceComponent; type is a constructor argument because
       * PriceComponent gives it no default.
       */
      public class Builder(
        public var type: Enumeration<ChargeItemDefinition.InvoicePriceComponentType>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var code: CodeableConcept.Builder? = null

        public var factor: Decimal.Builder? = null

        public var amount: Money.Builder? = null

        /**
         * type is passed through unchanged; code, factor and amount are built only when set.
         */
        public fun build(): ChargeItemDefinition.PropertyGroup.PriceComponent =
          ChargeItemDefinition.PropertyGroup.PriceComponent(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type,
            code = code?.build(),
            factor = factor?.build(),
            amount = amount?.build(),
          )
      }
    }

    /**
     * Rebuilds both lists as new mutable lists of builders, calling PriceComponent.toBuilder for
     * each component. An edit to a group builder's list therefore does not alter this group's
     * lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@PropertyGroup.id
        extension = this@PropertyGroup.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@PropertyGroup.modifierExtension.map { it.toBuilder() }.toMutableList()
        applicability = this@PropertyGroup.applicability.map { it.toBuilder() }.toMutableList()
        priceComponent = this@PropertyGroup.priceComponent.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Has no required fields, so the group builder starts empty.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var applicability: MutableList<ChargeItemDefinition.Applicability.Builder> = mutableListOf()

      /**
       * Each entry already carries its own type, so build cannot produce a component without one.
       */
      public var priceComponent: MutableList<ChargeItemDefinition.PropertyGroup.PriceComponent.Builder> = mutableListOf()

      /**
       * Builds nested builders first: each applicability and each price component is built before
       * the group is constructed. Empty builder lists give empty lists.
       */
      public fun build(): ChargeItemDefinition.PropertyGroup =
        ChargeItemDefinition.PropertyGroup(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          applicability = applicability.map { it.build() },
          priceComponent = priceComponent.map { it.build() },
        )
    }
  }

  // Kinds of price component, each with its wire code, code system and display text. For Base, the
  // display text differs from the code.
  public enum class InvoicePriceComponentType(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Base("base", "http://hl7.org/fhir/invoice-priceComponentType", "base price"),
    Surcharge("surcharge", "http://hl7.org/fhir/invoice-priceComponentType", "surcharge"),
    Deduction("deduction", "http://hl7.org/fhir/invoice-priceComponentType", "deduction"),
    Discount("discount", "http://hl7.org/fhir/invoice-priceComponentType", "discount"),
    Tax("tax", "http://hl7.org/fhir/invoice-priceComponentType", "tax"),
    Informational("informational", "http://hl7.org/fhir/invoice-priceComponentType", "informational");

    /**
     * Returns the wire code, so Surcharge prints as "surcharge" rather than its constant name.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Matches exactly and case-sensitively on the six codes. Anything else, such as "Tax",
       * throws IllegalArgumentException, so callers reading external data must expect that
       * exception.
       */
      public fun fromCode(code: kotlin.String): InvoicePriceComponentType =
        when (code) {
          "base" -> Base
          "surcharge" -> Surcharge
          "deduction" -> Deduction
          "discount" -> Discount
          "tax" -> Tax
          "informational" -> Informational
          else -> throw IllegalArgumentException("Unknown code $code for enum InvoicePriceComponentType")
        }
    }
  }

  // Passes the two required values to the Builder constructor, with url converted to its builder
  // and status handed over as is. It then copies every optional field from this instance.
  public override fun toBuilder(): Builder =
    Builder(url.toBuilder(), status).apply {
      id = this@ChargeItemDefinition.id
      meta = this@ChargeItemDefinition.meta?.toBuilder()
      implicitRules = this@ChargeItemDefinition.implicitRules?.toBuilder()
      language = this@ChargeItemDefinition.language?.toBuilder()
      text = this@ChargeItemDefinition.text?.toBuilder()
      contained = this@ChargeItemDefinition.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ChargeItemDefinition.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ChargeItemDefinition.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ChargeItemDefinition.identifier.map { it.toBuilder() }.toMutableList()
      // version, title and publisher use the model String type, so each is converted to its
      // builder; a null stays null.
      version = this@ChargeItemDefinition.version?.toBuilder()
      title = this@ChargeItemDefinition.title?.toBuilder()
      derivedFromUri = this@ChargeItemDefinition.derivedFromUri.map { it.toBuilder() }.toMutableList()
      partOf = this@ChargeItemDefinition.partOf.map { it.toBuilder() }.toMutableList()
      replaces = this@ChargeItemDefinition.replaces.map { it.toBuilder() }.toMutableList()
      experimental = this@ChargeItemDefinition.experimental?.toBuilder()
      date = this@ChargeItemDefinition.date?.toBuilder()
      publisher = this@ChargeItemDefinition.publisher?.toBuilder()
      contact = this@ChargeItemDefinition.contact.map { it.toBuilder() }.toMutableList()
      description = this@ChargeItemDefinition.description?.toBuilder()
      useContext = this@ChargeItemDefinition.useContext.map { it.toBuilder() }.toMutableList()
      jurisdiction = this@ChargeItemDefinition.jurisdiction.map { it.toBuilder() }.toMutableList()
      copyright = this@ChargeItemDefinition.copyright?.toBuilder()
      approvalDate = this@ChargeItemDefinition.approvalDate?.toBuilder()
      lastReviewDate = this@ChargeItemDefinition.lastReviewDate?.toBuilder()
      effectivePeriod = this@ChargeItemDefinition.effectivePeriod?.toBuilder()
      code = this@ChargeItemDefinition.code?.toBuilder()
      instance = this@ChargeItemDefinition.instance.map { it.toBuilder() }.toMutableList()
      // Converts each Applicability and PropertyGroup to its builder, and each group in turn
      // converts its price components, so the whole tree becomes editable.
      applicability = this@ChargeItemDefinition.applicability.map { it.toBuilder() }.toMutableList()
      propertyGroup = this@ChargeItemDefinition.propertyGroup.map { it.toBuilder() }.toMutableList()
    }

  // Mutable counterpart of ChargeItemDefinition; url and status are required constructor arguments
  // because the resource gives them no defaults.
  public class Builder(
    public var url: Uri.Builder,
    public var status: Enumeration<PublicationStatus>,
  ) : DomainResource.Builder() {
    /**
     * id is a plain kotlin.String and is copied without a builder.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var version: String.Builder? = null

    public var title: String.Builder? = null

    public var derivedFromUri: MutableList<Uri.Builder> = mutableListOf()

    public var partOf: MutableList<Canonical.Builder> = mutableListOf()

    public var replaces: MutableList<Canonical.Builder> = mutableListOf()

    public var experimental: Boolean.Builder? = null

    public var date: DateTime.Builder? = null

    public var publisher: String.Builder? = null

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var useContext: MutableList<UsageContext.Builder> = mutableListOf()

    public var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var copyright: Markdown.Builder? = null

    public var approvalDate: Date.Builder? = null

    public var lastReviewDate: Date.Builder? = null

    public var effectivePeriod: Period.Builder? = null

    public var code: CodeableConcept.Builder? = null

    public var instance: MutableList<Reference.Builder> = mutableListOf()

    /**
     * Uses the same Applicability.Builder type as the list in PropertyGroup.Builder.
     */
    public var applicability: MutableList<ChargeItemDefinition.Applicability.Builder> = mutableListOf()

    /**
     * Each group builder carries its own applicability and price component builders, all of which
     * are built when build runs.
     */
    public var propertyGroup: MutableList<ChargeItemDefinition.PropertyGroup.Builder> = mutableListOf()

    /**
     * Converts every builder field with build, using a safe call for nullable ones so unset fields
     * become null, and passes status through unchanged. Nested groups are built recursively
     * through PropertyGroup.Builder.build.
     */
    public override fun build(): ChargeItemDefinition =
      ChargeItemDefinition(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        url = url.build(),
        identifier = identifier.map { it.build() },
        version = version?.build(),
        title = title?.build(),
        derivedFromUri = derivedFromUri.map { it.build() },
        partOf = partOf.map { it.build() },
        replaces = replaces.map { it.build() },
        status = status,
        experimental = experimental?.build(),
        date = date?.build(),
        publisher = publisher?.build(),
        contact = contact.map { it.build() },
        description = description?.build(),
        useContext = useContext.map { it.build() },
        jurisdiction = jurisdiction.map { it.build() },
        copyright = copyright?.build(),
        approvalDate = approvalDate?.build(),
        lastReviewDate = lastReviewDate?.build(),
        effectivePeriod = effectivePeriod?.build(),
        code = code?.build(),
        instance = instance.map { it.build() },
        applicability = applicability.map { it.build() },
        propertyGroup = propertyGroup.map { it.build() },
      )
  }
}
