/*
 * Models an insurance product or plan as a tree of immutable data classes, each paired with a
 * mutable Builder. The tree goes from the plan down to contacts, to coverages with their benefits
 * and limits, and to plans with general costs and specific costs whose benefits hold cost entries.
 * Each toBuilder walks its fields and turns every child into a builder, so the whole tree becomes
 * editable. Each Builder.build walks back down and rebuilds every child in list order. The
 * intended flow is toBuilder, then edits to builder fields, then build, which gives a new
 * instance; every class is serialized through its named custom serializer.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.InsurancePlanContactSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanCoverageBenefitLimitSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanCoverageBenefitSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanCoverageSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanGeneralCostSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSpecificCostBenefitCostSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSpecificCostBenefitSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanPlanSpecificCostSerializer
import dev.ohs.fhir.model.r4.serializers.InsurancePlanSerializer
import dev.ohs.fhir.model.r4.terminologies.PublicationStatus
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Details of a Health Insurance product/plan provided by an organization.
 */
@Serializable(with = InsurancePlanSerializer::class)
@SerialName("InsurancePlan")
public data class InsurancePlan(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val status: Enumeration<PublicationStatus>? = null,
  public val type: List<CodeableConcept> = emptyList(),
  public val name: String? = null,
  public val alias: List<String> = emptyList(),
  public val period: Period? = null,
  public val ownedBy: Reference? = null,
  public val administeredBy: Reference? = null,
  public val coverageArea: List<Reference> = emptyList(),
  public val contact: List<InsurancePlan.Contact> = emptyList(),
  public val endpoint: List<Reference> = emptyList(),
  public val network: List<Reference> = emptyList(),
  public val coverage: List<InsurancePlan.Coverage> = emptyList(),
  public val plan: List<InsurancePlan.Plan> = emptyList(),
) : DomainResource() {
  /**
   * A contact for the plan. Every field is optional, so its Builder takes no constructor
   * arguments.
   */
  @Serializable(with = InsurancePlanContactSerializer::class)
  public data class Contact(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val purpose: CodeableConcept? = null,
    public val name: HumanName? = null,
    public val telecom: List<ContactPoint> = emptyList(),
    public val address: Address? = null,
  ) : BackboneElement() {
    /**
     * Inside apply, the bare names id, extension and so on resolve to the Builder's own
     * properties. The this@Contact label is what reads the Contact's values; without it, each line
     * would assign a builder field to itself. Lists are mapped into fresh MutableLists, so adding
     * to or removing from the builder's lists does not change this Contact's lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Contact.id
        extension = this@Contact.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Contact.modifierExtension.map { it.toBuilder() }.toMutableList()
        purpose = this@Contact.purpose?.toBuilder()
        name = this@Contact.name?.toBuilder()
        telecom = this@Contact.telecom.map { it.toBuilder() }.toMutableList()
        address = this@Contact.address?.toBuilder()
      }

    /**
     * Mutable counterpart of Contact. Every field starts as null or an empty list, and fields may
     * be set in any order before build.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var purpose: CodeableConcept.Builder? = null

      public var name: HumanName.Builder? = null

      public var telecom: MutableList<ContactPoint.Builder> = mutableListOf()

      public var address: Address.Builder? = null

      /**
       * Builds each child builder in turn: a null builder stays null through ?. and an empty list
       * gives an empty list. So build on a fresh Builder returns a Contact equal to Contact().
       * Each call makes new instances from the builder's current state, so build may be called
       * more than once.
       */
      public fun build(): InsurancePlan.Contact =
        InsurancePlan.Contact(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          purpose = purpose?.build(),
          name = name?.build(),
          telecom = telecom.map { it.build() },
          address = address?.build(),
        )
    }
  }

  /**
   * type and benefit have no defaults, so neither a Coverage nor its Builder can be made without
   * them. benefit may still be an empty list, because nothing here checks its size.
   */
  @Serializable(with = InsurancePlanCoverageSerializer::class)
  public data class Coverage(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val type: CodeableConcept,
    public val network: List<Reference> = emptyList(),
    public val benefit: List<InsurancePlan.Coverage.Benefit>,
  ) : BackboneElement() {
    /**
     * A benefit within a coverage, with a required type. The unqualified String of requirement is
     * the model's own String type, which has a Builder, while id spells out kotlin.String.
     */
    @Serializable(with = InsurancePlanCoverageBenefitSerializer::class)
    public data class Benefit(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: CodeableConcept,
      public val requirement: String? = null,
      public val limit: List<InsurancePlan.Coverage.Benefit.Limit> = emptyList(),
    ) : BackboneElement() {
      /**
       * A limit on a benefit. Both value and code are optional, so its Builder takes no
       * constructor arguments.
       */
      @Serializable(with = InsurancePlanCoverageBenefitLimitSerializer::class)
      public data class Limit(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val `value`: Quantity? = null,
        public val code: CodeableConcept? = null,
      ) : BackboneElement() {
        /**
         * Copies fields the same way as the other toBuilder methods. Absent value or code become
         * null builders rather than empty ones.
         */
        public fun toBuilder(): Builder =
          Builder().apply {
            id = this@Limit.id
            extension = this@Limit.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Limit.modifierExtension.map { it.toBuilder() }.toMutableList()
            `value` = this@Limit.`value`?.toBuilder()
            code = this@Limit.code?.toBuilder()
          }

        public class Builder {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var `value`: Quantity.Builder? = null

          public var code: CodeableConcept.Builder? = null

          public fun build(): InsurancePlan.Coverage.Benefit.Limit =
            InsurancePlan.Coverage.Benefit.Limit(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              `value` = `value`?.build(),
              code = code?.build(),
            )
        }
      }

      /**
       * The required type is converted first and handed to the Builder constructor; only the
       * optional fields are set afterwards inside apply. Limit entries are converted one by one
       * and keep their order.
       */
      public fun toBuilder(): Builder =
        Builder(type.toBuilder()).apply {
          id = this@Benefit.id
          extension = this@Benefit.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@Benefit.modifierExtension.map { it.toBuilder() }.toMutableList()
          // requirement goes through the model String's toBuilder, so the builder holds a
          // String.Builder and not raw text.
          requirement = this@Benefit.requirement?.toBuilder()
          limit = this@Benefit.limit.map { it.toBuilder() }.toMutableList()
        }

      /**
       * type is a non-null constructor var, so a Benefit.Builder always has a type builder and
       * build never has to handle a missing type. It can still be replaced later.
       */
      public class Builder(
        public var type: CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var requirement: String.Builder? = null

        public var limit: MutableList<InsurancePlan.Coverage.Benefit.Limit.Builder> = mutableListOf()

        /**
         * For example, a Builder with two Limit builders in limit gives a Benefit whose limit list
         * holds two Limits in the same order.
         */
        public fun build(): InsurancePlan.Coverage.Benefit =
          InsurancePlan.Coverage.Benefit(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            requirement = requirement?.build(),
            limit = limit.map { it.build() },
          )
      }
    }

    /**
     * Both required fields go into the constructor: type as a builder, and benefit as a new
     * MutableList of Benefit builders, each carrying its own limits. For a Coverage with one
     * benefit that has two limits, the result has one Benefit.Builder whose limit list holds two
     * Limit.Builders.
     */
    public fun toBuilder(): Builder =
      Builder(type.toBuilder(), benefit.map { it.toBuilder() }.toMutableList()).apply {
        id = this@Coverage.id
        extension = this@Coverage.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Coverage.modifierExtension.map { it.toBuilder() }.toMutableList()
        network = this@Coverage.network.map { it.toBuilder() }.toMutableList()
      }

    /**
     * type and benefit are taken at construction. benefit is a var holding a MutableList, so
     * entries can be added or removed, or the whole list replaced, before build.
     */
    public class Builder(
      public var type: CodeableConcept.Builder,
      public var benefit: MutableList<InsurancePlan.Coverage.Benefit.Builder>,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var network: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Arguments are passed by name, so their order here does not change which constructor field
       * each one fills.
       */
      public fun build(): InsurancePlan.Coverage =
        InsurancePlan.Coverage(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          network = network.map { it.build() },
          benefit = benefit.map { it.build() },
        )
    }
  }

  /**
   * A plan entry whose fields are all optional. Its costs are split into generalCost and
   * specificCost, and each is rebuilt through its own nested Builder.
   */
  @Serializable(with = InsurancePlanPlanSerializer::class)
  public data class Plan(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val identifier: List<Identifier> = emptyList(),
    public val type: CodeableConcept? = null,
    public val coverageArea: List<Reference> = emptyList(),
    public val network: List<Reference> = emptyList(),
    public val generalCost: List<InsurancePlan.Plan.GeneralCost> = emptyList(),
    public val specificCost: List<InsurancePlan.Plan.SpecificCost> = emptyList(),
  ) : BackboneElement() {
    /**
     * A general cost entry with all fields optional. groupSize uses the model's PositiveInt type
     * and comment uses the model's String type, each with its own Builder.
     */
    @Serializable(with = InsurancePlanPlanGeneralCostSerializer::class)
    public data class GeneralCost(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val type: CodeableConcept? = null,
      public val groupSize: PositiveInt? = null,
      public val cost: Money? = null,
      public val comment: String? = null,
    ) : BackboneElement() {
      /**
       * Each optional field is copied through ?.toBuilder(), so an absent type, groupSize, cost or
       * comment stays null in the builder.
       */
      public fun toBuilder(): Builder =
        Builder().apply {
          id = this@GeneralCost.id
          extension = this@GeneralCost.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@GeneralCost.modifierExtension.map { it.toBuilder() }.toMutableList()
          type = this@GeneralCost.type?.toBuilder()
          groupSize = this@GeneralCost.groupSize?.toBuilder()
          cost = this@GeneralCost.cost?.toBuilder()
          comment = this@GeneralCost.comment?.toBuilder()
        }

      public class Builder {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var type: CodeableConcept.Builder? = null

        public var groupSize: PositiveInt.Builder? = null

        public var cost: Money.Builder? = null

        public var comment: String.Builder? = null

        /**
         * Only the present builders are built; null ones give null fields in the GeneralCost.
         */
        public fun build(): InsurancePlan.Plan.GeneralCost =
          InsurancePlan.Plan.GeneralCost(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type?.build(),
            groupSize = groupSize?.build(),
            cost = cost?.build(),
            comment = comment?.build(),
          )
      }
    }

    /**
     * category is required while benefit defaults to empty. So a SpecificCost with no benefits is
     * allowed, but one with no category cannot be made.
     */
    @Serializable(with = InsurancePlanPlanSpecificCostSerializer::class)
    public data class SpecificCost(
      public override val id: kotlin.String? = null,
      public override val extension: List<Extension> = emptyList(),
      public override val modifierExtension: List<Extension> = emptyList(),
      public val category: CodeableConcept,
      public val benefit: List<InsurancePlan.Plan.SpecificCost.Benefit> = emptyList(),
    ) : BackboneElement() {
      /**
       * A benefit within a specific cost, with a required type and its own list of Cost entries.
       * It is a separate type from Coverage.Benefit despite the matching name, and the two are not
       * interchangeable.
       */
      @Serializable(with = InsurancePlanPlanSpecificCostBenefitSerializer::class)
      public data class Benefit(
        public override val id: kotlin.String? = null,
        public override val extension: List<Extension> = emptyList(),
        public override val modifierExtension: List<Extension> = emptyList(),
        public val type: CodeableConcept,
        public val cost: List<InsurancePlan.Plan.SpecificCost.Benefit.Cost> = emptyList(),
      ) : BackboneElement() {
        /**
         * A cost entry. type is required, while applicability, qualifiers and value are optional.
         */
        @Serializable(with = InsurancePlanPlanSpecificCostBenefitCostSerializer::class)
        public data class Cost(
          public override val id: kotlin.String? = null,
          public override val extension: List<Extension> = emptyList(),
          public override val modifierExtension: List<Extension> = emptyList(),
          public val type: CodeableConcept,
          public val applicability: CodeableConcept? = null,
          public val qualifiers: List<CodeableConcept> = emptyList(),
          public val `value`: Quantity? = null,
        ) : BackboneElement() {
          /**
           * Passes the required type to the Builder constructor and then copies the rest.
           * qualifiers become a fresh MutableList of CodeableConcept builders in the same order.
           */
          public fun toBuilder(): Builder =
            Builder(type.toBuilder()).apply {
              id = this@Cost.id
              extension = this@Cost.extension.map { it.toBuilder() }.toMutableList()
              modifierExtension = this@Cost.modifierExtension.map { it.toBuilder() }.toMutableList()
              applicability = this@Cost.applicability?.toBuilder()
              qualifiers = this@Cost.qualifiers.map { it.toBuilder() }.toMutableList()
              `value` = this@Cost.`value`?.toBuilder()
            }

          /**
           * A Cost builder cannot exist without a type builder; the optional fields start as null
           * or empty.
           */
          public class Builder(
            public var type: CodeableConcept.Builder,
          ) {
            public var id: kotlin.String? = null

            public var extension: MutableList<Extension.Builder> = mutableListOf()

            public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

            public var applicability: CodeableConcept.Builder? = null

            public var qualifiers: MutableList<CodeableConcept.Builder> = mutableListOf()

            public var `value`: Quantity.Builder? = null

            /**
             * Rebuilds type unconditionally, because it is non-null, and the optional builders
             * only when set.
             */
            public fun build(): InsurancePlan.Plan.SpecificCost.Benefit.Cost =
              InsurancePlan.Plan.SpecificCost.Benefit.Cost(
                id = id,
                extension = extension.map { it.build() },
                modifierExtension = modifierExtension.map { it.build() },
                type = type.build(),
                applicability = applicability?.build(),
                qualifiers = qualifiers.map { it.build() },
                `value` = `value`?.build(),
              )
          }
        }

        /**
         * Converts the required type first and then every Cost into its builder. For example, a
         * Benefit with three costs gives a builder whose cost list holds three Cost.Builder
         * entries.
         */
        public fun toBuilder(): Builder =
          Builder(type.toBuilder()).apply {
            id = this@Benefit.id
            extension = this@Benefit.extension.map { it.toBuilder() }.toMutableList()
            modifierExtension = this@Benefit.modifierExtension.map { it.toBuilder() }.toMutableList()
            cost = this@Benefit.cost.map { it.toBuilder() }.toMutableList()
          }

        /**
         * Requires a type builder at construction; the cost list starts empty and can be filled
         * before build.
         */
        public class Builder(
          public var type: CodeableConcept.Builder,
        ) {
          public var id: kotlin.String? = null

          public var extension: MutableList<Extension.Builder> = mutableListOf()

          public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

          public var cost: MutableList<InsurancePlan.Plan.SpecificCost.Benefit.Cost.Builder> = mutableListOf()

          /**
           * Builds each Cost builder in list order, so costs keep the positions they had in the
           * builder.
           */
          public fun build(): InsurancePlan.Plan.SpecificCost.Benefit =
            InsurancePlan.Plan.SpecificCost.Benefit(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              type = type.build(),
              cost = cost.map { it.build() },
            )
        }
      }

      /**
       * Here category, not type, is the required value, so it is the one passed to the
       * constructor.
       */
      public fun toBuilder(): Builder =
        Builder(category.toBuilder()).apply {
          id = this@SpecificCost.id
          extension = this@SpecificCost.extension.map { it.toBuilder() }.toMutableList()
          modifierExtension = this@SpecificCost.modifierExtension.map { it.toBuilder() }.toMutableList()
          benefit = this@SpecificCost.benefit.map { it.toBuilder() }.toMutableList()
        }

      /**
       * Requires a category builder at construction, matching the non-null category of
       * SpecificCost.
       */
      public class Builder(
        public var category: CodeableConcept.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        public var benefit: MutableList<InsurancePlan.Plan.SpecificCost.Benefit.Builder> = mutableListOf()

        /**
         * An empty benefit list is accepted and gives a SpecificCost with no benefits.
         */
        public fun build(): InsurancePlan.Plan.SpecificCost =
          InsurancePlan.Plan.SpecificCost(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            category = category.build(),
            benefit = benefit.map { it.build() },
          )
      }
    }

    /**
     * Converts every list field, including the generalCost and specificCost subtrees, down to the
     * Cost level. Changes to the builder's lists therefore do not reach this Plan's lists.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Plan.id
        extension = this@Plan.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Plan.modifierExtension.map { it.toBuilder() }.toMutableList()
        identifier = this@Plan.identifier.map { it.toBuilder() }.toMutableList()
        type = this@Plan.type?.toBuilder()
        coverageArea = this@Plan.coverageArea.map { it.toBuilder() }.toMutableList()
        network = this@Plan.network.map { it.toBuilder() }.toMutableList()
        generalCost = this@Plan.generalCost.map { it.toBuilder() }.toMutableList()
        specificCost = this@Plan.specificCost.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Mutable Plan with no required fields, so an empty Builder builds a Plan with nulls and empty
     * lists.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var identifier: MutableList<Identifier.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var coverageArea: MutableList<Reference.Builder> = mutableListOf()

      public var network: MutableList<Reference.Builder> = mutableListOf()

      public var generalCost: MutableList<InsurancePlan.Plan.GeneralCost.Builder> = mutableListOf()

      public var specificCost: MutableList<InsurancePlan.Plan.SpecificCost.Builder> = mutableListOf()

      /**
       * Rebuilds each list in order. For example, two GeneralCost builders and one SpecificCost
       * builder give a Plan with two entries in generalCost and one in specificCost.
       */
      public fun build(): InsurancePlan.Plan =
        InsurancePlan.Plan(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          identifier = identifier.map { it.build() },
          type = type?.build(),
          coverageArea = coverageArea.map { it.build() },
          network = network.map { it.build() },
          generalCost = generalCost.map { it.build() },
          specificCost = specificCost.map { it.build() },
        )
    }
  }

  /**
   * Converts the resource-level fields as well as the plan's own fields. It descends into the
   * contact, coverage and plan subtrees through their toBuilder methods.
   */
  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@InsurancePlan.id
      meta = this@InsurancePlan.meta?.toBuilder()
      implicitRules = this@InsurancePlan.implicitRules?.toBuilder()
      language = this@InsurancePlan.language?.toBuilder()
      text = this@InsurancePlan.text?.toBuilder()
      // Contained resources are converted through the general Resource toBuilder, so the builder
      // list is typed as Resource.Builder.
      contained = this@InsurancePlan.contained.map { it.toBuilder() }.toMutableList()
      extension = this@InsurancePlan.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@InsurancePlan.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@InsurancePlan.identifier.map { it.toBuilder() }.toMutableList()
      // status is the only field not turned into a builder. The same Enumeration object goes into
      // the builder, and build later passes it straight to the new InsurancePlan.
      status = this@InsurancePlan.status
      type = this@InsurancePlan.type.map { it.toBuilder() }.toMutableList()
      name = this@InsurancePlan.name?.toBuilder()
      // Each alias is a model String and becomes its own String.Builder, in the same order.
      alias = this@InsurancePlan.alias.map { it.toBuilder() }.toMutableList()
      period = this@InsurancePlan.period?.toBuilder()
      ownedBy = this@InsurancePlan.ownedBy?.toBuilder()
      administeredBy = this@InsurancePlan.administeredBy?.toBuilder()
      coverageArea = this@InsurancePlan.coverageArea.map { it.toBuilder() }.toMutableList()
      contact = this@InsurancePlan.contact.map { it.toBuilder() }.toMutableList()
      endpoint = this@InsurancePlan.endpoint.map { it.toBuilder() }.toMutableList()
      network = this@InsurancePlan.network.map { it.toBuilder() }.toMutableList()
      coverage = this@InsurancePlan.coverage.map { it.toBuilder() }.toMutableList()
      plan = this@InsurancePlan.plan.map { it.toBuilder() }.toMutableList()
    }

  /**
   * Root builder, extending DomainResource.Builder. It has no required parameters because every
   * InsurancePlan field is optional, so Builder().build() gives an InsurancePlan with nulls and
   * empty lists.
   */
  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    /**
     * Holds the Enumeration itself rather than a builder, so changing it means assigning a whole
     * new value.
     */
    public var status: Enumeration<PublicationStatus>? = null

    public var type: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var name: String.Builder? = null

    public var alias: MutableList<String.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var ownedBy: Reference.Builder? = null

    public var administeredBy: Reference.Builder? = null

    public var coverageArea: MutableList<Reference.Builder> = mutableListOf()

    public var contact: MutableList<InsurancePlan.Contact.Builder> = mutableListOf()

    public var endpoint: MutableList<Reference.Builder> = mutableListOf()

    public var network: MutableList<Reference.Builder> = mutableListOf()

    public var coverage: MutableList<InsurancePlan.Coverage.Builder> = mutableListOf()

    public var plan: MutableList<InsurancePlan.Plan.Builder> = mutableListOf()

    /**
     * Overrides the base build to return an InsurancePlan. All nested builders are built first, so
     * an exception from any child build propagates out of this call and no InsurancePlan is
     * returned.
     */
    public override fun build(): InsurancePlan =
      InsurancePlan(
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
        type = type.map { it.build() },
        name = name?.build(),
        alias = alias.map { it.build() },
        period = period?.build(),
        ownedBy = ownedBy?.build(),
        administeredBy = administeredBy?.build(),
        coverageArea = coverageArea.map { it.build() },
        contact = contact.map { it.build() },
        endpoint = endpoint.map { it.build() },
        network = network.map { it.build() },
        coverage = coverage.map { it.build() },
        plan = plan.map { it.build() },
      )
  }
}
