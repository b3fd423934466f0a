/*
 * Models a charge item definition as read-only data classes, each paired with a mutable Builder,
 * plus an enum of price component kinds. Data moves one way through toBuilder, which turns every
 * field and list entry into its builder form, and back through build, which calls build on each of
 * those and returns a new object. Required fields (url and status on the resource, type on
 * PriceComponent) are Builder constructor parameters, so a builder cannot exist without them. Each
 * class names its own serializer instead of relying on a generated one.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ChargeItemDefinitionApplicabilitySerializer
import dev.ohs.fhir.model.r4b.serializers.ChargeItemDefinitionPropertyGroupPriceComponentSerializer
import dev.ohs.fhir.model.r4b.serializers.ChargeItemDefinitionPropertyGroupSerializer
import dev.ohs.fhir.model.r4b.serializers.ChargeItemDefinitionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Definition of properties and rules about how the price and the applicability of a ChargeItem can be determined. */
@SerialName("ChargeItemDefinition")
@Serializable(with = ChargeItemDefinitionSerializer::class)
data class ChargeItemDefinition(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val url: Uri,
  val identifier: List<Identifier> = emptyList(),
  val version: String? = null,
  val title: String? = null,
  val derivedFromUri: List<Uri> = emptyList(),
  val partOf: List<Canonical> = emptyList(),
  val replaces: List<Canonical> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  val experimental: Boolean? = null,
  val date: DateTime? = null,
  val publisher: String? = null,
  val contact: List<ContactDetail> = emptyList(),
  val description: Markdown? = null,
  val useContext: List<UsageContext> = emptyList(),
  val jurisdiction: List<CodeableConcept> = emptyList(),
  val copyright: Markdown? = null,
  val approvalDate: Date? = null,
  val lastReviewDate: Date? = null,
  val effectivePeriod: Period? = null,
  val code: CodeableConcept? = null,
  val instance: List<Reference> = emptyList(),
  val applicability: List<ChargeItemDefinition.Applicability> = emptyList(),
  val propertyGroup: List<ChargeItemDefinition.PropertyGroup> = emptyList(),
) : DomainResource() {
  // Starts the builder from the two required values, then copies every optional field. Nullable
  // singles go through ?.toBuilder, so null stays null, and each list is mapped entry by entry
  // into a new MutableList in the same order. status is handed over as the same Enumeration
  // object, with no builder step, because the Builder stores it in that form. Calling build on the
  // result gives back an equal object as long as each field type's toBuilder and build round-trip.
  override fun toBuilder(): Builder = Builder(url.toBuilder(), status).also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // map and toMutableList create a new list, so adding or removing entries in b.contained later
    // leaves this object's contained list unchanged.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // version and title are the model's own String type, not kotlin.String, as their toBuilder
    // calls show; only id is a plain kotlin.String and is assigned directly.
    b.version = version?.toBuilder()
    b.title = title?.toBuilder()
    b.derivedFromUri = derivedFromUri.map { it.toBuilder() }.toMutableList()
    b.partOf = partOf.map { it.toBuilder() }.toMutableList()
    b.replaces = replaces.map { it.toBuilder() }.toMutableList()
    b.experimental = experimental?.toBuilder()
    b.date = date?.toBuilder()
    b.publisher = publisher?.toBuilder()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.description = description?.toBuilder()
    b.useContext = useContext.map { it.toBuilder() }.toMutableList()
    b.jurisdiction = jurisdiction.map { it.toBuilder() }.toMutableList()
    b.copyright = copyright?.toBuilder()
    b.approvalDate = approvalDate?.toBuilder()
    b.lastReviewDate = lastReviewDate?.toBuilder()
    b.effectivePeriod = effectivePeriod?.toBuilder()
    b.code = code?.toBuilder()
    b.instance = instance.map { it.toBuilder() }.toMutableList()
    // applicability and propertyGroup are nested types whose toBuilder calls recurse, so each
    // PropertyGroup in turn converts its own applicability and priceComponent lists.
    b.applicability = applicability.map { it.toBuilder() }.toMutableList()
    b.propertyGroup = propertyGroup.map { it.toBuilder() }.toMutableList()
  }

  // Mutable counterpart of ChargeItemDefinition. url and status are constructor parameters because
  // the resource declares them non-null; every other property starts null or empty, matching the
  // data class defaults, so Builder(url, status).build() gives a resource with only those two set
  // and all lists empty. Every member is open, so a subclass can override any property or build.
  open class Builder(
    open var url: Uri.Builder,
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>,
  ) : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var version: String.Builder? = null
    open var title: String.Builder? = null
    open var derivedFromUri: MutableList<Uri.Builder> = mutableListOf()
    open var partOf: MutableList<Canonical.Builder> = mutableListOf()
    open var replaces: MutableList<Canonical.Builder> = mutableListOf()
    open var experimental: Boolean.Builder? = null
    open var date: DateTime.Builder? = null
    open var publisher: String.Builder? = null
    open var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    open var description: Markdown.Builder? = null
    open var useContext: MutableList<UsageContext.Builder> = mutableListOf()
    open var jurisdiction: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var copyright: Markdown.Builder? = null
    open var approvalDate: Date.Builder? = null
    open var lastReviewDate: Date.Builder? = null
    open var effectivePeriod: Period.Builder? = null
    open var code: CodeableConcept.Builder? = null
    open var instance: MutableList<Reference.Builder> = mutableListOf()
    open var applicability: MutableList<ChargeItemDefinition.Applicability.Builder> = mutableListOf()
    open var propertyGroup: MutableList<ChargeItemDefinition.PropertyGroup.Builder> = mutableListOf()

    /**
     * Runs every nested build again on each call, so each call returns a new ChargeItemDefinition
     * and changes made to the builder between two calls show up only in the later result. Null
     * singles stay null through ?.build, lists keep their order, and status passes through
     * unchanged. An exception from any nested build propagates and no resource is returned.
     */
    override fun build(): ChargeItemDefinition = ChargeItemDefinition(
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

  // Applicability condition carried as three optional text fields: description, language and
  // expression. Nothing here parses or evaluates expression. The same type is used at the top
  // level and inside each PropertyGroup.
  @Serializable(with = ChargeItemDefinitionApplicabilitySerializer::class)
  data class Applicability(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val description: String? = null,
    val language: String? = null,
    val expression: String? = null,
  ) : BackboneElement() {
    /**
     * No field is required, so the Builder takes no arguments and each property is filled in after
     * construction.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.description = description?.toBuilder()
      b.language = language?.toBuilder()
      b.expression = expression?.toBuilder()
    }

    /**
     * Every property defaults to null or an empty list, so Builder().build() gives an
     * Applicability equal to Applicability(): both have null singles and empty lists.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var description: String.Builder? = null
      open var language: String.Builder? = null
      open var expression: String.Builder? = null

      open fun build(): ChargeItemDefinition.Applicability = ChargeItemDefinition.Applicability(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        description = description?.build(),
        language = language?.build(),
        expression = expression?.build(),
      )
    }
  }

  // Fixed set of price component kinds. Each constant carries its wire code, a code system string
  // and a display text; all six constants share the same system string. display is declared
  // nullable, though every constant here sets it.
  enum class InvoicePriceComponentType(
    val code: kotlin.String,
    val system: kotlin.String,
    val display: kotlin.String?,
  ) {
    Base("base", "http://hl7.org/fhir/invoice-priceComponentType", "base price"),
    Surcharge("surcharge", "http://hl7.org/fhir/invoice-priceComponentType", "surcharge"),
    Deduction("deduction", "http://hl7.org/fhir/invoice-priceComponentType", "deduction"),
    Discount("discount", "http://hl7.org/fhir/invoice-priceComponentType", "discount"),
    Tax("tax", "http://hl7.org/fhir/invoice-priceComponentType", "tax"),
    Informational("informational", "http://hl7.org/fhir/invoice-priceComponentType", "informational"),
    ;

    /**
     * Returns the code, so string templates and joins print surcharge rather than the constant
     * name Surcharge.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Reverse of toString: maps an exact code back to its constant, so fromCode("tax") gives Tax
       * and Tax.toString() gives "tax" again. Matching is case-sensitive, so "Tax" or " tax" falls
       * to the else branch and throws IllegalArgumentException naming the bad code; this function
       * never returns null.
       */
      fun fromCode(code: kotlin.String): InvoicePriceComponentType =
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

  // Groups price components with the applicability conditions attached to them. Both lists may be
  // empty; nothing here checks that a group has any component. applicability reuses the top-level
  // Applicability type and its Builder.
  @Serializable(with = ChargeItemDefinitionPropertyGroupSerializer::class)
  data class PropertyGroup(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val applicability: List<ChargeItemDefinition.Applicability> = emptyList(),
    val priceComponent: List<ChargeItemDefinition.PropertyGroup.PriceComponent> = emptyList(),
  ) : BackboneElement() {
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.applicability = applicability.map { it.toBuilder() }.toMutableList()
      b.priceComponent = priceComponent.map { it.toBuilder() }.toMutableList()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var applicability: MutableList<ChargeItemDefinition.Applicability.Builder> = mutableListOf()
      open var priceComponent: MutableList<ChargeItemDefinition.PropertyGroup.PriceComponent.Builder> = mutableListOf()

      open fun build(): ChargeItemDefinition.PropertyGroup = ChargeItemDefinition.PropertyGroup(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        applicability = applicability.map { it.build() },
        priceComponent = priceComponent.map { it.build() },
      )
    }

    /**
     * One part of a price. type is the only required field and wraps an InvoicePriceComponentType;
     * factor and amount are stored side by side, and nothing in this class combines one with the
     * other.
     */
    @Serializable(with = ChargeItemDefinitionPropertyGroupPriceComponentSerializer::class)
    data class PriceComponent(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: Enumeration<ChargeItemDefinition.InvoicePriceComponentType>,
      val code: CodeableConcept? = null,
      val factor: Decimal? = null,
      val amount: Money? = null,
    ) : BackboneElement() {
      /**
       * type is passed to the Builder as the same Enumeration object, with no conversion, in the
       * same way status is for the resource.
       */
      open fun toBuilder(): Builder = Builder(type).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.code = code?.toBuilder()
        b.factor = factor?.toBuilder()
        b.amount = amount?.toBuilder()
      }

      open class Builder(
        open var type: Enumeration<ChargeItemDefinition.InvoicePriceComponentType>,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var code: CodeableConcept.Builder? = null
        open var factor: Decimal.Builder? = null
        open var amount: Money.Builder? = null

        /**
         * type is reused unchanged, so two components built from the same builder share one
         * Enumeration instance while all other fields are built anew.
         */
        open fun build(): ChargeItemDefinition.PropertyGroup.PriceComponent = ChargeItemDefinition.PropertyGroup.PriceComponent(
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
  }
}
