/*
 * Models the outcome of adjudicating a claim as an immutable tree of data classes, each paired
 * with a mutable Builder. Every node's toBuilder() turns each field into its builder form: lists
 * become new mutable lists of builders, and absent optional fields stay null. Each Builder's
 * build() walks the same fields back, so an edit is toBuilder(), then changes to the vars, then
 * build(). Required fields are Builder constructor parameters, so a builder cannot exist without
 * them, while optional and list fields start as null or empty. Each type delegates serialization
 * to the serializer named in its @Serializable annotation, and the three nested enums convert
 * between constants and their string codes through code and fromCode.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemLocationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseAddItemServicedSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseErrorSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseInsuranceSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemAdjudicationSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemDetailSubDetailSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseItemSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponsePaymentSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseProcessNoteSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseSerializer
import dev.ohs.fhir.model.r4.serializers.ClaimResponseTotalSerializer
import dev.ohs.fhir.model.r4.terminologies.NoteType
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * This resource provides the adjudication details from the processing of a Claim resource.
 */
@Serializable(with = ClaimResponseSerializer::class)
@SerialName("ClaimResponse")
public data class ClaimResponse(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<ClaimResponse.FinancialResourceStatusCodes>,
  public val type: dev.ohs.fhir.model.r4.CodeableConcept,
  public val subType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val use: Enumeration<ClaimResponse.Use>,
  public val patient: dev.ohs.fhir.model.r4.Reference,
  public val created: DateTime,
  public val insurer: dev.ohs.fhir.model.r4.Reference,
  public val requestor: dev.ohs.fhir.model.r4.Reference? = null,
  public val request: dev.ohs.fhir.model.r4.Reference? = null,
  public val outcome: Enumeration<ClaimResponse.ClaimProcessingCodes>,
  public val disposition: String? = null,
  public val preAuthRef: String? = null,
  public val preAuthPeriod: dev.ohs.fhir.model.r4.Period? = null,
  public val payeeType: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val item: List<ClaimResponse.Item> = emptyList(),
  public val addItem: List<ClaimResponse.AddItem> = emptyList(),
  public val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
  public val total: List<ClaimResponse.Total> = emptyList(),
  public val payment: ClaimResponse.Payment? = null,
  public val fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val formCode: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val form: Attachment? = null,
  public val processNote: List<ClaimResponse.ProcessNote> = emptyList(),
  public val communicationRequest: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val insurance: List<ClaimResponse.Insurance> = emptyList(),
  public val error: List<ClaimResponse.Error> = emptyList(),
) : DomainResource() {
  // One adjudicated line of the claim, numbered by itemSequence. It nests Detail, which nests
  // SubDetail, and each level has its own Adjudication list. adjudication has no default, so every
  // construction site must pass it, although an empty list still type-checks. Nothing here checks
  // noteNumber values against any other field.
  @Serializable(with = ClaimResponseItemSerializer::class)
  public data class Item(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val itemSequence: PositiveInt,
    public val noteNumber: List<PositiveInt> = emptyList(),
    public val adjudication: List<ClaimResponse.Item.Adjudication>,
    public val detail: List<ClaimResponse.Item.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * Shared adjudication record. Besides Item, it is the element type of Detail, SubDetail, every
     * AddItem level and the top-level ClaimResponse.adjudication list, so a change to its fields
     * or Builder reaches all of them. Only category is required. reason, amount and value are
     * independent optionals, so an instance with both amount and value null is accepted.
     */
    @Serializable(with = ClaimResponseItemAdjudicationSerializer::class)
    public data class Adjudication(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val category: dev.ohs.fhir.model.r4.CodeableConcept,
      public val reason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
      public val amount: Money? = null,
      public val `value`: Decimal? = null,
    ) : BackboneElement() {
      /**
       * Starts the builder from the one required field, category, and copies the rest inside
       * apply. Nullable fields use ?. so that null stays null instead of becoming an empty
       * builder. Lists are mapped into new MutableLists, so editing the builder never touches this
       * instance's lists.
       */
      public fun toBuilder(): Builder =
        Builder(category.toBuilder()).apply {
          // id is a plain kotlin.String rather than a model element, so it is copied as-is with no
          // builder conversion.
          id = this@Adjudication.id
          // The this@Adjudication label is required. Inside apply, the bare name extension
          // resolves to the builder's own property, so extension = extension.map would copy the
          // builder's empty list and drop the source's extensions.
          extension = this@Adjudication.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Adjudication.modifierExtension.map { it.toBuilder() }.toMutableList()
          reason = this@Adjudication.reason?.toBuilder()
          amount = this@Adjudication.amount?.toBuilder()
          `value` = this@Adjudication.`value`?.toBuilder()
        }

      /**
       * Mutable counterpart of Adjudication. category is a constructor parameter because it is
       * required; every other property starts as null or an empty list and may be left unset.
       */
      public class Builder(
        public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        /**
         * Starts as an empty list owned by this builder. toBuilder() replaces it with a converted
         * list, and callers may add or remove elements before build().
         */
        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var reason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

        public var amount: Money.Builder? = null

        public var `value`: Decimal.Builder? = null

        /**
         * Creates a new Adjudication on each call and builds every nested builder. The builder
         * keeps its state, so two calls yield two equal instances. Because the lists are
         * re-created by map, later edits to the builder's lists do not alter an instance already
         * built.
         */
        public fun build(): ClaimResponse.Item.Adjudication =
          ClaimResponse.Item.Adjudication(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            category = category.build(),
            reason = reason?.build(),
            amount = amount?.build(),
            `value` = `value`?.build(),
          )
      }
    }

    /**
     * Second level under Item, numbered by detailSequence. Like Item, its adjudication list has no
     * default, while subDetail may be empty.
     */
    @Serializable(with = ClaimResponseItemDetailSerializer::class)
    public data class Detail(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val detailSequence: PositiveInt,
      public val noteNumber: List<PositiveInt> = emptyList(),
      public val adjudication: List<ClaimResponse.Item.Adjudication>,
      public val subDetail: List<ClaimResponse.Item.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Lowest level of the Item tree. Unlike Item and Detail, its adjudication list defaults to
       * empty. That is why its Builder takes only subDetailSequence in the constructor and exposes
       * adjudication as an ordinary var.
       */
      @Serializable(with = ClaimResponseItemDetailSubDetailSerializer::class)
      public data class SubDetail(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val subDetailSequence: PositiveInt,
        public val noteNumber: List<PositiveInt> = emptyList(),
        public val adjudication: List<ClaimResponse.Item.Adjudication> = emptyList(),
      ) : BackboneElement() {
        /**
         * Seeds the builder with subDetailSequence and copies the rest. adjudication is assigned
         * inside apply rather than passed to the constructor, matching the defaulted field.
         */
        public fun toBuilder(): Builder =
          Builder(subDetailSequence.toBuilder()).apply {
            id = this@SubDetail.id
            extension = this@SubDetail.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@SubDetail.modifierExtension.map { it.toBuilder() }.toMutableList()
            noteNumber = this@SubDetail.noteNumber.map { it.toBuilder() }.toMutableList()
            adjudication = this@SubDetail.adjudication.map { it.toBuilder() }.toMutableList()
          }

        /**
         * The only required input is the sequence number. If adjudication is never filled, it is
         * built as an empty list.
         */
        public class Builder(
          public var subDetailSequence: PositiveInt.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

          /**
           * Starts empty and may stay so, since SubDetail's adjudication is optional.
           */
          public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()

          public fun build(): ClaimResponse.Item.Detail.SubDetail =
            ClaimResponse.Item.Detail.SubDetail(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              subDetailSequence = subDetailSequence.build(),
              noteNumber = noteNumber.map { it.build() },
              adjudication = adjudication.map { it.build() },
            )
        }
      }

      /**
       * Passes both required values, detailSequence and the converted adjudication list, to the
       * constructor. It then fills id, the extension lists, noteNumber and the subDetail builders,
       * each converted through SubDetail.toBuilder().
       */
      public fun toBuilder(): Builder =
        Builder(detailSequence.toBuilder(), adjudication.map { it.toBuilder() }.toMutableList()).apply {
          id = this@Detail.id
          extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
          noteNumber = this@Detail.noteNumber.map { it.toBuilder() }.toMutableList()
          subDetail = this@Detail.subDetail.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Requires detailSequence and a mutable adjudication list up front. The list is stored by
       * reference, so a caller that keeps the list it passed in and mutates it later changes what
       * build() produces.
       */
      public class Builder(
        public var detailSequence: PositiveInt.Builder,
        public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

        public var subDetail: MutableList<ClaimResponse.Item.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Builds the whole subtree, building each subDetail builder in turn. An exception thrown
         * by any nested build() propagates and aborts this Detail as well.
         */
        public fun build(): ClaimResponse.Item.Detail =
          ClaimResponse.Item.Detail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            detailSequence = detailSequence.build(),
            noteNumber = noteNumber.map { it.build() },
            adjudication = adjudication.map { it.build() },
            subDetail = subDetail.map { it.build() },
          )
      }
    }

    /**
     * Converts the full item tree in one pass. adjudication goes to the constructor, and detail
     * builders come from Detail.toBuilder(), which converts each SubDetail in turn. The returned
     * builder therefore holds new mutable lists at every level.
     */
    public fun toBuilder(): Builder =
      Builder(itemSequence.toBuilder(), adjudication.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Item.id
        extension = this@Item.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Item.modifierExtension.map { it.toBuilder() }.toMutableList()
        noteNumber = this@Item.noteNumber.map { it.toBuilder() }.toMutableList()
        detail = this@Item.detail.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Same shape as Detail.Builder: itemSequence and adjudication are required inputs, and the
     * adjudication list passed in is kept by reference, not copied.
     */
    public class Builder(
      public var itemSequence: PositiveInt.Builder,
      public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

      /**
       * Each element is a Detail.Builder carrying its own subDetail builders, so edits can reach
       * the lowest level before build().
       */
      public var detail: MutableList<ClaimResponse.Item.Detail.Builder> = mutableListOf()

      /**
       * Rebuilds the item and all its details from the builder tree. An empty adjudication list is
       * accepted and produces an Item with no adjudications.
       */
      public fun build(): ClaimResponse.Item =
        ClaimResponse.Item(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          itemSequence = itemSequence.build(),
          noteNumber = noteNumber.map { it.build() },
          adjudication = adjudication.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  // Entry of the addItem list. itemSequence, detailSequence and subdetailSequence are lists here,
  // not single numbers, so each may hold several positive integers or none, and nothing here
  // checks them against the item list. Its Detail and SubDetail types differ from Item's: they
  // carry product, modifier and pricing fields instead of sequence numbers, yet they reuse
  // Item.Adjudication.
  @Serializable(with = ClaimResponseAddItemSerializer::class)
  public data class AddItem(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val itemSequence: List<PositiveInt> = emptyList(),
    public val detailSequence: List<PositiveInt> = emptyList(),
    public val subdetailSequence: List<PositiveInt> = emptyList(),
    public val provider: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
    public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
    public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val programCode: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val serviced: ClaimResponse.AddItem.Serviced? = null,
    public val location: ClaimResponse.AddItem.Location? = null,
    public val quantity: Quantity? = null,
    public val unitPrice: Money? = null,
    public val factor: Decimal? = null,
    public val net: Money? = null,
    public val bodySite: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val subSite: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
    public val noteNumber: List<PositiveInt> = emptyList(),
    public val adjudication: List<ClaimResponse.Item.Adjudication>,
    public val detail: List<ClaimResponse.AddItem.Detail> = emptyList(),
  ) : BackboneElement() {
    /**
     * Detail under an AddItem. The pricing fields quantity, unitPrice, factor and net are
     * independent optionals. Nothing here derives net from the others or checks that they agree,
     * so a caller that sets quantity 2 and unitPrice 10 must also set net if it wants one.
     */
    @Serializable(with = ClaimResponseAddItemDetailSerializer::class)
    public data class Detail(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
      public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
      public val quantity: Quantity? = null,
      public val unitPrice: Money? = null,
      public val factor: Decimal? = null,
      public val net: Money? = null,
      public val noteNumber: List<PositiveInt> = emptyList(),
      public val adjudication: List<ClaimResponse.Item.Adjudication>,
      public val subDetail: List<ClaimResponse.AddItem.Detail.SubDetail> = emptyList(),
    ) : BackboneElement() {
      /**
       * Leaf of the AddItem tree, with the same pricing fields as Detail but no further nesting.
       * adjudication is required here, unlike in Item.Detail.SubDetail, where it defaults to
       * empty.
       */
      @Serializable(with = ClaimResponseAddItemDetailSubDetailSerializer::class)
      public data class SubDetail(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val productOrService: dev.ohs.fhir.model.r4.CodeableConcept,
        public val modifier: List<dev.ohs.fhir.model.r4.CodeableConcept> = emptyList(),
        public val quantity: Quantity? = null,
        public val unitPrice: Money? = null,
        public val factor: Decimal? = null,
        public val net: Money? = null,
        public val noteNumber: List<PositiveInt> = emptyList(),
        public val adjudication: List<ClaimResponse.Item.Adjudication>,
      ) : BackboneElement() {
        /**
         * productOrService and the converted adjudication list are the two required inputs. The
         * remaining fields are copied inside apply, and pricing fields that are absent stay null.
         */
        public fun toBuilder(): Builder =
          Builder(productOrService.toBuilder(), adjudication.map { it.toBuilder() }.toMutableList()).apply {
            id = this@SubDetail.id
            extension = this@SubDetail.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@SubDetail.modifierExtension.map { it.toBuilder() }.toMutableList()
            modifier = this@SubDetail.modifier.map { it.toBuilder() }.toMutableList()
            quantity = this@SubDetail.quantity?.toBuilder()
            unitPrice = this@SubDetail.unitPrice?.toBuilder()
            factor = this@SubDetail.factor?.toBuilder()
            net = this@SubDetail.net?.toBuilder()
            noteNumber = this@SubDetail.noteNumber.map { it.toBuilder() }.toMutableList()
          }

        /**
         * Both required values are constructor parameters, so this builder always has a product
         * and an adjudication list, even if that list is empty.
         */
        public class Builder(
          public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
          public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder>,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

          public var quantity: Quantity.Builder? = null

          public var unitPrice: Money.Builder? = null

          public var factor: Decimal.Builder? = null

          public var net: Money.Builder? = null

          public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

          /**
           * Each nullable builder is built only when set, so unset pricing fields stay null in the
           * result.
           */
          public fun build(): ClaimResponse.AddItem.Detail.SubDetail =
            ClaimResponse.AddItem.Detail.SubDetail(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              productOrService = productOrService.build(),
              modifier = modifier.map { it.build() },
              quantity = quantity?.build(),
              unitPrice = unitPrice?.build(),
              factor = factor?.build(),
              net = net?.build(),
              noteNumber = noteNumber.map { it.build() },
              adjudication = adjudication.map { it.build() },
            )
        }
      }

      /**
       * Same pattern as SubDetail.toBuilder(), plus subDetail. That list is converted element by
       * element, so the nested builders are held in lists separate from this Detail's lists.
       */
      public fun toBuilder(): Builder =
        Builder(productOrService.toBuilder(), adjudication.map { it.toBuilder() }.toMutableList()).apply {
          id = this@Detail.id
          extension = this@Detail.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Detail.modifierExtension.map { it.toBuilder() }.toMutableList()
          modifier = this@Detail.modifier.map { it.toBuilder() }.toMutableList()
          quantity = this@Detail.quantity?.toBuilder()
          unitPrice = this@Detail.unitPrice?.toBuilder()
          factor = this@Detail.factor?.toBuilder()
          net = this@Detail.net?.toBuilder()
          noteNumber = this@Detail.noteNumber.map { it.toBuilder() }.toMutableList()
          subDetail = this@Detail.subDetail.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Requires productOrService and an adjudication list. Like the other builders here, it keeps
       * the passed list by reference.
       */
      public class Builder(
        public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
        public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder>,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

        public var quantity: Quantity.Builder? = null

        public var unitPrice: Money.Builder? = null

        public var factor: Decimal.Builder? = null

        public var net: Money.Builder? = null

        public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

        public var subDetail: MutableList<ClaimResponse.AddItem.Detail.SubDetail.Builder> = mutableListOf()

        /**
         * Builds the detail and each of its sub-details in list order, so the order of subDetail
         * builders is kept in the result.
         */
        public fun build(): ClaimResponse.AddItem.Detail =
          ClaimResponse.AddItem.Detail(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            productOrService = productOrService.build(),
            modifier = modifier.map { it.build() },
            quantity = quantity?.build(),
            unitPrice = unitPrice?.build(),
            factor = factor?.build(),
            net = net?.build(),
            noteNumber = noteNumber.map { it.build() },
            adjudication = adjudication.map { it.build() },
            subDetail = subDetail.map { it.build() },
          )
      }
    }

    /**
     * Choice type for the service timing: each value is either a Date wrapper or a Period wrapper,
     * never both. The nested names Date and Period shadow the model types of the same name inside
     * this interface, which is why the wrapped value types are written fully qualified.
     */
    @Serializable(with = ClaimResponseAddItemServicedSerializer::class)
    public sealed interface Serviced {
      public data class Date(public val `value`: dev.ohs.fhir.model.r4.Date) : Serviced

      public data class Period(public val `value`: dev.ohs.fhir.model.r4.Period) : Serviced

      /**
       * Returns this as Date, or null when it is the Period variant, so callers can read one case
       * without a when over the sealed type.
       */
      public fun asDate(): Date? = this as? Date

      public fun asPeriod(): Period? = this as? Period

      public companion object {
        /**
         * Picks a variant from two nullable inputs, with date taking precedence. from(d, null)
         * gives Date(d) and from(null, p) gives Period(p). from(d, p) also gives Date(d), and p is
         * dropped. from(null, null) gives null. internal limits callers to this module.
         */
        internal fun from(
          dateValue: dev.ohs.fhir.model.r4.Date?,
          periodValue: dev.ohs.fhir.model.r4.Period?,
        ): Serviced? =
          when {
            dateValue != null -> Date(dateValue)
            periodValue != null -> Period(periodValue)
            else -> null
          }
      }
    }

    /**
     * Choice type wrapping exactly one of three value kinds. Inside this interface the variants
     * CodeableConcept and Reference shadow the top-level model classes, so the wrapped types are
     * written fully qualified.
     */
    @Serializable(with = ClaimResponseAddItemLocationSerializer::class)
    public sealed interface Location {
      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Location

      public data class Address(public val `value`: dev.ohs.fhir.model.r4.Address) : Location

      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Location

      /**
       * Returns null unless this is the CodeableConcept variant; asAddress and asReference below
       * follow the same rule for their cases.
       */
      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public fun asAddress(): Address? = this as? Address

      public fun asReference(): Reference? = this as? Reference

      public companion object {
        /**
         * Precedence is codeable concept, then address, then reference. With both an address and a
         * reference given, the result is Address and the reference is discarded. With all three
         * null, the result is null.
         */
        internal fun from(
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
          addressValue: dev.ohs.fhir.model.r4.Address?,
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
        ): Location? =
          when {
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            addressValue != null -> Address(addressValue)
            referenceValue != null -> Reference(referenceValue)
            else -> null
          }
      }
    }

    /**
     * Converts every list and optional field to builders. serviced and location are the exception:
     * they are copied as the same sealed values, because the Builder stores them unconverted.
     */
    public fun toBuilder(): Builder =
      Builder(productOrService.toBuilder(), adjudication.map { it.toBuilder() }.toMutableList()).apply {
        id = this@AddItem.id
        extension = this@AddItem.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@AddItem.modifierExtension.map { it.toBuilder() }.toMutableList()
        itemSequence = this@AddItem.itemSequence.map { it.toBuilder() }.toMutableList()
        detailSequence = this@AddItem.detailSequence.map { it.toBuilder() }.toMutableList()
        subdetailSequence = this@AddItem.subdetailSequence.map { it.toBuilder() }.toMutableList()
        provider = this@AddItem.provider.map { it.toBuilder() }.toMutableList()
        modifier = this@AddItem.modifier.map { it.toBuilder() }.toMutableList()
        programCode = this@AddItem.programCode.map { it.toBuilder() }.toMutableList()
        // The builder receives the same wrapper object. Assigning a new value to the builder's
        // serviced only replaces that reference and leaves this AddItem unchanged.
        serviced = this@AddItem.serviced
        location = this@AddItem.location
        quantity = this@AddItem.quantity?.toBuilder()
        unitPrice = this@AddItem.unitPrice?.toBuilder()
        factor = this@AddItem.factor?.toBuilder()
        net = this@AddItem.net?.toBuilder()
        bodySite = this@AddItem.bodySite?.toBuilder()
        subSite = this@AddItem.subSite.map { it.toBuilder() }.toMutableList()
        noteNumber = this@AddItem.noteNumber.map { it.toBuilder() }.toMutableList()
        detail = this@AddItem.detail.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Requires productOrService and adjudication. The sequence, provider, modifier and other lists
     * start empty, and serviced and location start null.
     */
    public class Builder(
      public var productOrService: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var itemSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var detailSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var subdetailSequence: MutableList<PositiveInt.Builder> = mutableListOf()

      public var provider: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

      public var modifier: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var programCode: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      /**
       * Holds a finished sealed value rather than a builder. To change it, assign a new Date or
       * Period wrapper.
       */
      public var serviced: ClaimResponse.AddItem.Serviced? = null

      /**
       * Likewise a finished Location variant. Set it by assigning a CodeableConcept, Address or
       * Reference wrapper.
       */
      public var location: ClaimResponse.AddItem.Location? = null

      public var quantity: Quantity.Builder? = null

      public var unitPrice: Money.Builder? = null

      public var factor: Decimal.Builder? = null

      public var net: Money.Builder? = null

      public var bodySite: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var subSite: MutableList<dev.ohs.fhir.model.r4.CodeableConcept.Builder> = mutableListOf()

      public var noteNumber: MutableList<PositiveInt.Builder> = mutableListOf()

      public var detail: MutableList<ClaimResponse.AddItem.Detail.Builder> = mutableListOf()

      /**
       * serviced and location pass through unchanged while every other field is built, so the new
       * AddItem shares those two wrappers with the builder.
       */
      public fun build(): ClaimResponse.AddItem =
        ClaimResponse.AddItem(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          itemSequence = itemSequence.map { it.build() },
          detailSequence = detailSequence.map { it.build() },
          subdetailSequence = subdetailSequence.map { it.build() },
          provider = provider.map { it.build() },
          productOrService = productOrService.build(),
          modifier = modifier.map { it.build() },
          programCode = programCode.map { it.build() },
          serviced = serviced,
          location = location,
          quantity = quantity?.build(),
          unitPrice = unitPrice?.build(),
          factor = factor?.build(),
          net = net?.build(),
          bodySite = bodySite?.build(),
          subSite = subSite.map { it.build() },
          noteNumber = noteNumber.map { it.build() },
          adjudication = adjudication.map { it.build() },
          detail = detail.map { it.build() },
        )
    }
  }

  // One total amount for a category. category and amount are both required, so both are Builder
  // constructor parameters and neither can be left unset.
  @Serializable(with = ClaimResponseTotalSerializer::class)
  public data class Total(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val category: dev.ohs.fhir.model.r4.CodeableConcept,
    public val amount: Money,
  ) : BackboneElement() {
    /**
     * Only id and the two extension lists need copying inside apply, because category and amount
     * already went to the constructor.
     */
    public fun toBuilder(): Builder =
      Builder(category.toBuilder(), amount.toBuilder()).apply {
        id = this@Total.id
        extension = this@Total.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Total.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    public class Builder(
      public var category: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var amount: Money.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): ClaimResponse.Total =
        ClaimResponse.Total(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category.build(),
          amount = amount.build(),
        )
    }
  }

  // Payment summary with a required type and amount. adjustment and adjustmentReason are separate
  // optionals, so either may be present without the other. Nothing here relates amount to
  // adjustment.
  @Serializable(with = ClaimResponsePaymentSerializer::class)
  public data class Payment(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: dev.ohs.fhir.model.r4.CodeableConcept,
    public val adjustment: Money? = null,
    public val adjustmentReason: dev.ohs.fhir.model.r4.CodeableConcept? = null,
    public val date: dev.ohs.fhir.model.r4.Date? = null,
    public val amount: Money,
    public val identifier: Identifier? = null,
  ) : BackboneElement() {
    /**
     * type and amount go to the constructor. The four optional fields are copied inside apply and
     * stay null when absent.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), amount.toBuilder()).apply {
        id = this@Payment.id
        extension = this@Payment.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Payment.modifierExtension.map { it.toBuilder() }.toMutableList()
        adjustment = this@Payment.adjustment?.toBuilder()
        adjustmentReason = this@Payment.adjustmentReason?.toBuilder()
        date = this@Payment.date?.toBuilder()
        identifier = this@Payment.identifier?.toBuilder()
      }

    public class Builder(
      public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
      public var amount: Money.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var adjustment: Money.Builder? = null

      public var adjustmentReason: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public var date: dev.ohs.fhir.model.r4.Date.Builder? = null

      public var identifier: Identifier.Builder? = null

      public fun build(): ClaimResponse.Payment =
        ClaimResponse.Payment(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          adjustment = adjustment?.build(),
          adjustmentReason = adjustmentReason?.build(),
          date = date?.build(),
          amount = amount.build(),
          identifier = identifier?.build(),
        )
    }
  }

  // Note attached to the response; text is its only required field. number is optional, so notes
  // without a number are accepted. type is an Enumeration of NoteType held directly, with no
  // builder form, so toBuilder and build pass it through unchanged.
  @Serializable(with = ClaimResponseProcessNoteSerializer::class)
  public data class ProcessNote(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val number: PositiveInt? = null,
    public val type: Enumeration<NoteType>? = null,
    public val text: String,
    public val language: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * text becomes the constructor argument. The other fields are copied, and type is assigned as
     * the same object.
     */
    public fun toBuilder(): Builder =
      Builder(text.toBuilder()).apply {
        id = this@ProcessNote.id
        extension = this@ProcessNote.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@ProcessNote.modifierExtension.map { it.toBuilder() }.toMutableList()
        number = this@ProcessNote.number?.toBuilder()
        type = this@ProcessNote.type
        language = this@ProcessNote.language?.toBuilder()
      }

    public class Builder(
      public var text: String.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var number: PositiveInt.Builder? = null

      /**
       * Holds the enumeration itself, so the built ProcessNote shares it with the builder.
       */
      public var type: Enumeration<NoteType>? = null

      public var language: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

      public fun build(): ClaimResponse.ProcessNote =
        ClaimResponse.ProcessNote(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          number = number?.build(),
          type = type,
          text = text.build(),
          language = language?.build(),
        )
    }
  }

  // Coverage entry with three required parts: sequence, focal and coverage. In this package
  // Boolean and String are model element types, as their toBuilder calls show, not kotlin.Boolean
  // or kotlin.String. That is why id is written out as kotlin.String.
  @Serializable(with = ClaimResponseInsuranceSerializer::class)
  public data class Insurance(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val sequence: PositiveInt,
    public val focal: Boolean,
    public val coverage: dev.ohs.fhir.model.r4.Reference,
    public val businessArrangement: String? = null,
    public val claimResponse: dev.ohs.fhir.model.r4.Reference? = null,
  ) : BackboneElement() {
    /**
     * All three required fields go through their own toBuilder() into the constructor. Only the
     * two optionals, id and the extension lists are set inside apply.
     */
    public fun toBuilder(): Builder =
      Builder(sequence.toBuilder(), focal.toBuilder(), coverage.toBuilder()).apply {
        id = this@Insurance.id
        extension = this@Insurance.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Insurance.modifierExtension.map { it.toBuilder() }.toMutableList()
        businessArrangement = this@Insurance.businessArrangement?.toBuilder()
        claimResponse = this@Insurance.claimResponse?.toBuilder()
      }

    /**
     * The three constructor parameters mirror the three required Insurance fields, so a builder
     * cannot be created without them.
     */
    public class Builder(
      public var sequence: PositiveInt.Builder,
      public var focal: Boolean.Builder,
      public var coverage: dev.ohs.fhir.model.r4.Reference.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var businessArrangement: String.Builder? = null

      public var claimResponse: dev.ohs.fhir.model.r4.Reference.Builder? = null

      public fun build(): ClaimResponse.Insurance =
        ClaimResponse.Insurance(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          sequence = sequence.build(),
          focal = focal.build(),
          coverage = coverage.build(),
          businessArrangement = businessArrangement?.build(),
          claimResponse = claimResponse?.build(),
        )
    }
  }

  // Error that may be placed at a position in the claim by up to three sequence numbers. All three
  // are independent optionals, so a detailSequence without an itemSequence is accepted here. Only
  // code is required.
  @Serializable(with = ClaimResponseErrorSerializer::class)
  public data class Error(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val itemSequence: PositiveInt? = null,
    public val detailSequence: PositiveInt? = null,
    public val subDetailSequence: PositiveInt? = null,
    public val code: dev.ohs.fhir.model.r4.CodeableConcept,
  ) : BackboneElement() {
    /**
     * code is the sole constructor argument. The three sequence numbers are copied only when
     * present.
     */
    public fun toBuilder(): Builder =
      Builder(code.toBuilder()).apply {
        id = this@Error.id
        extension = this@Error.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Error.modifierExtension.map { it.toBuilder() }.toMutableList()
        itemSequence = this@Error.itemSequence?.toBuilder()
        detailSequence = this@Error.detailSequence?.toBuilder()
        subDetailSequence = this@Error.subDetailSequence?.toBuilder()
      }

    public class Builder(
      public var code: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var itemSequence: PositiveInt.Builder? = null

      public var detailSequence: PositiveInt.Builder? = null

      public var subDetailSequence: PositiveInt.Builder? = null

      public fun build(): ClaimResponse.Error =
        ClaimResponse.Error(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          itemSequence = itemSequence?.build(),
          detailSequence = detailSequence?.build(),
          subDetailSequence = subDetailSequence?.build(),
          code = code.build(),
        )
    }
  }

  // Outcome codes, each constant carrying code, system and display. display is nullable in the
  // type, although every constant here supplies one.
  public enum class ClaimProcessingCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * Every constant repeats the same system string. code is the value returned by toString and
     * matched by fromCode.
     */
    Queued("queued", "http://hl7.org/fhir/remittance-outcome", "Queued"),
    Complete("complete", "http://hl7.org/fhir/remittance-outcome", "Processing Complete"),
    Error("error", "http://hl7.org/fhir/remittance-outcome", "Error"),
    Partial("partial", "http://hl7.org/fhir/remittance-outcome", "Partial Processing");

    /**
     * Returns the code rather than the constant name, so Complete prints as complete and string
     * templates emit the code.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive lookup by code. fromCode("partial") returns Partial, while "Partial"
       * or any unknown value throws IllegalArgumentException naming the code. Inside this enum the
       * bare name Error resolves to the constant, not to the nested ClaimResponse.Error class.
       */
      public fun fromCode(code: kotlin.String): ClaimProcessingCodes =
        when (code) {
          "queued" -> Queued
          "complete" -> Complete
          "error" -> Error
          "partial" -> Partial
          else -> throw IllegalArgumentException("Unknown code $code for enum ClaimProcessingCodes")
        }
    }
  }

  // Status codes for the resource. Adding a constant also needs a matching branch in fromCode,
  // because the lookup is a hand-written when rather than a search over the enum's entries.
  public enum class FinancialResourceStatusCodes(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Active("active", "http://hl7.org/fhir/fm-status", "Active"),
    Cancelled("cancelled", "http://hl7.org/fhir/fm-status", "Cancelled"),
    Draft("draft", "http://hl7.org/fhir/fm-status", "Draft"),
    /**
     * The constant name is camel case while its code is hyphenated, so valueOf("entered-in-error")
     * throws. Use fromCode for codes.
     */
    EnteredInError("entered-in-error", "http://hl7.org/fhir/fm-status", "Entered in Error");

    /**
     * As in the other enums, the code is printed, so EnteredInError prints as entered-in-error.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * "entered-in-error" maps to EnteredInError; any string not listed throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): FinancialResourceStatusCodes =
        when (code) {
          "active" -> Active
          "cancelled" -> Cancelled
          "draft" -> Draft
          "entered-in-error" -> EnteredInError
          else -> throw IllegalArgumentException("Unknown code $code for enum FinancialResourceStatusCodes")
        }
    }
  }

  // Use codes with the same code, system and display layout and the same code-based toString as
  // the other two enums.
  public enum class Use(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    Claim("claim", "http://hl7.org/fhir/claim-use", "Claim"),
    Preauthorization("preauthorization", "http://hl7.org/fhir/claim-use", "Preauthorization"),
    Predetermination("predetermination", "http://hl7.org/fhir/claim-use", "Predetermination");

    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * fromCode("claim") returns Claim, while a misspelled or differently cased code throws
       * IllegalArgumentException.
       */
      public fun fromCode(code: kotlin.String): Use =
        when (code) {
          "claim" -> Claim
          "preauthorization" -> Preauthorization
          "predetermination" -> Predetermination
          else -> throw IllegalArgumentException("Unknown code $code for enum Use")
        }
    }
  }

  // Converts the whole resource. The seven required values go to the Builder constructor in its
  // parameter order: status, type, use, patient, created, insurer, outcome. The three enumerations
  // are passed unconverted and the rest as builders. Optional fields and lists follow inside
  // apply, and each nested element list is converted by its elements' own toBuilder().
  public override fun toBuilder(): Builder =
    Builder(status, type.toBuilder(), use, patient.toBuilder(), created.toBuilder(), insurer.toBuilder(), outcome).apply {
      // Every source read needs the this@ClaimResponse label, because the builder declares
      // properties with the same names and bare names would read the builder's defaults.
      id = this@ClaimResponse.id
      meta = this@ClaimResponse.meta?.toBuilder()
      implicitRules = this@ClaimResponse.implicitRules?.toBuilder()
      language = this@ClaimResponse.language?.toBuilder()
      text = this@ClaimResponse.text?.toBuilder()
      // contained elements become Resource.Builder instances, and build() turns them back into
      // Resource values.
      contained = this@ClaimResponse.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ClaimResponse.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ClaimResponse.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ClaimResponse.identifier.map { it.toBuilder() }.toMutableList()
      subType = this@ClaimResponse.subType?.toBuilder()
      requestor = this@ClaimResponse.requestor?.toBuilder()
      request = this@ClaimResponse.request?.toBuilder()
      disposition = this@ClaimResponse.disposition?.toBuilder()
      preAuthRef = this@ClaimResponse.preAuthRef?.toBuilder()
      preAuthPeriod = this@ClaimResponse.preAuthPeriod?.toBuilder()
      payeeType = this@ClaimResponse.payeeType?.toBuilder()
      item = this@ClaimResponse.item.map { it.toBuilder() }.toMutableList()
      addItem = this@ClaimResponse.addItem.map { it.toBuilder() }.toMutableList()
      adjudication = this@ClaimResponse.adjudication.map { it.toBuilder() }.toMutableList()
      total = this@ClaimResponse.total.map { it.toBuilder() }.toMutableList()
      payment = this@ClaimResponse.payment?.toBuilder()
      fundsReserve = this@ClaimResponse.fundsReserve?.toBuilder()
      formCode = this@ClaimResponse.formCode?.toBuilder()
      form = this@ClaimResponse.form?.toBuilder()
      processNote = this@ClaimResponse.processNote.map { it.toBuilder() }.toMutableList()
      communicationRequest = this@ClaimResponse.communicationRequest.map { it.toBuilder() }.toMutableList()
      insurance = this@ClaimResponse.insurance.map { it.toBuilder() }.toMutableList()
      error = this@ClaimResponse.error.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of ClaimResponse, extending DomainResource.Builder. Its seven constructor
  // parameters are the resource's required fields, so a builder can only be created with values
  // for all of them.
  public class Builder(
    public var status: Enumeration<ClaimResponse.FinancialResourceStatusCodes>,
    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder,
    public var use: Enumeration<ClaimResponse.Use>,
    public var patient: dev.ohs.fhir.model.r4.Reference.Builder,
    public var created: DateTime.Builder,
    public var insurer: dev.ohs.fhir.model.r4.Reference.Builder,
    public var outcome: Enumeration<ClaimResponse.ClaimProcessingCodes>,
  ) : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var subType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var requestor: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var request: dev.ohs.fhir.model.r4.Reference.Builder? = null

    public var disposition: String.Builder? = null

    public var preAuthRef: String.Builder? = null

    public var preAuthPeriod: dev.ohs.fhir.model.r4.Period.Builder? = null

    public var payeeType: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var item: MutableList<ClaimResponse.Item.Builder> = mutableListOf()

    public var addItem: MutableList<ClaimResponse.AddItem.Builder> = mutableListOf()

    public var adjudication: MutableList<ClaimResponse.Item.Adjudication.Builder> = mutableListOf()

    public var total: MutableList<ClaimResponse.Total.Builder> = mutableListOf()

    public var payment: ClaimResponse.Payment.Builder? = null

    public var fundsReserve: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var formCode: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var form: Attachment.Builder? = null

    public var processNote: MutableList<ClaimResponse.ProcessNote.Builder> = mutableListOf()

    public var communicationRequest: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    public var insurance: MutableList<ClaimResponse.Insurance.Builder> = mutableListOf()

    public var error: MutableList<ClaimResponse.Error.Builder> = mutableListOf()

    /**
     * Builds a new ClaimResponse from the builder's current state. status, use and outcome pass
     * through as the same Enumeration objects, and every other field is built. The item and
     * addItem trees are built recursively down to their sub-details, so any nested failure aborts
     * the whole build.
     */
    public override fun build(): ClaimResponse =
      ClaimResponse(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        status = status,
        type = type.build(),
        subType = subType?.build(),
        use = use,
        patient = patient.build(),
        created = created.build(),
        insurer = insurer.build(),
        requestor = requestor?.build(),
        request = request?.build(),
        outcome = outcome,
        disposition = disposition?.build(),
        preAuthRef = preAuthRef?.build(),
        preAuthPeriod = preAuthPeriod?.build(),
        payeeType = payeeType?.build(),
        item = item.map { it.build() },
        addItem = addItem.map { it.build() },
        adjudication = adjudication.map { it.build() },
        total = total.map { it.build() },
        payment = payment?.build(),
        fundsReserve = fundsReserve?.build(),
        formCode = formCode?.build(),
        form = form?.build(),
        processNote = processNote.map { it.build() },
        communicationRequest = communicationRequest.map { it.build() },
        insurance = insurance.map { it.build() },
        error = error.map { it.build() },
      )
  }
}
