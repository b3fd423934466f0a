/*
 * Models the insurance plan resource as immutable data classes, with a chain of nested backbone
 * elements: Contact, Coverage with Benefit and Limit, and Plan with GeneralCost and SpecificCost,
 * whose Benefit holds Cost. Each level is paired with a mutable Builder. toBuilder walks down the
 * tree and turns each nested value into its builder, placing list fields in new mutable lists.
 * build walks the same tree back into new immutable instances. Wherever a class has a required
 * non-null field, its Builder takes that field as a constructor argument, so such a builder cannot
 * exist without it. JSON encoding and decoding are handed to the serializer named in each
 * @Serializable annotation.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.InsurancePlanContactSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanCoverageBenefitLimitSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanCoverageBenefitSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanCoverageSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanPlanGeneralCostSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanPlanSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanPlanSpecificCostBenefitCostSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanPlanSpecificCostBenefitSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanPlanSpecificCostSerializer
import dev.ohs.fhir.model.r4b.serializers.InsurancePlanSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Details of a Health Insurance product/plan provided by an organization. */
@SerialName("InsurancePlan")
@Serializable(with = InsurancePlanSerializer::class)
data class InsurancePlan(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = emptyList(),
  override val extension: List<Extension> = emptyList(),
  override val modifierExtension: List<Extension> = emptyList(),
  val identifier: List<Identifier> = emptyList(),
  val status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>? = null,
  val type: List<CodeableConcept> = emptyList(),
  val name: String? = null,
  val alias: List<String> = emptyList(),
  val period: Period? = null,
  val ownedBy: Reference? = null,
  val administeredBy: Reference? = null,
  val coverageArea: List<Reference> = emptyList(),
  val contact: List<InsurancePlan.Contact> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
  val network: List<Reference> = emptyList(),
  val coverage: List<InsurancePlan.Coverage> = emptyList(),
  val plan: List<InsurancePlan.Plan> = emptyList(),
) : DomainResource() {
  /**
   * Converts the resource field by field into its builder. Optional children become null builders
   * when absent, and each list is remapped into a new MutableList, so adding or removing entries
   * on the builder leaves this instance's lists unchanged. For example, a resource with two
   * coverage entries yields a builder whose coverage list holds two Coverage.Builder objects.
   * Editing that list changes only the builder.
   */
  override fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.meta = meta?.toBuilder()
    b.implicitRules = implicitRules?.toBuilder()
    b.language = language?.toBuilder()
    b.text = text?.toBuilder()
    // Each contained resource is turned into a Resource.Builder through its own toBuilder, so the
    // element type of this list is the general Resource builder and not a specific one.
    b.contained = contained.map { it.toBuilder() }.toMutableList()
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
    b.identifier = identifier.map { it.toBuilder() }.toMutableList()
    // status has no builder form here, so the same Enumeration object is shared between this
    // instance and the builder rather than converted.
    b.status = status
    b.type = type.map { it.toBuilder() }.toMutableList()
    // In this package, String resolves to the model's own string type, which has a Builder, rather
    // than kotlin.String. This is why id is written as kotlin.String while name and alias go
    // through toBuilder.
    b.name = name?.toBuilder()
    b.alias = alias.map { it.toBuilder() }.toMutableList()
    b.period = period?.toBuilder()
    b.ownedBy = ownedBy?.toBuilder()
    b.administeredBy = administeredBy?.toBuilder()
    b.coverageArea = coverageArea.map { it.toBuilder() }.toMutableList()
    b.contact = contact.map { it.toBuilder() }.toMutableList()
    b.endpoint = endpoint.map { it.toBuilder() }.toMutableList()
    b.network = network.map { it.toBuilder() }.toMutableList()
    b.coverage = coverage.map { it.toBuilder() }.toMutableList()
    b.plan = plan.map { it.toBuilder() }.toMutableList()
  }

  /**
   * Mutable counterpart of InsurancePlan. Every property starts as null or an empty list, so
   * Builder().build() gives a resource with every field absent. This holds because InsurancePlan
   * has no required fields.
   */
  open class Builder() : DomainResource.Builder() {
    open var id: kotlin.String? = null
    open var meta: Meta.Builder? = null
    open var implicitRules: Uri.Builder? = null
    open var language: Code.Builder? = null
    open var text: Narrative.Builder? = null
    /**
     * List properties are vars holding MutableList, so callers can either replace the whole list
     * or add entries in place before calling build.
     */
    open var contained: MutableList<Resource.Builder> = mutableListOf()
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    open var identifier: MutableList<Identifier.Builder> = mutableListOf()
    open var status: Enumeration<dev.ohs.fhir.model.r4b.terminologies.PublicationStatus>? = null
    open var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    open var name: String.Builder? = null
    open var alias: MutableList<String.Builder> = mutableListOf()
    open var period: Period.Builder? = null
    open var ownedBy: Reference.Builder? = null
    open var administeredBy: Reference.Builder? = null
    open var coverageArea: MutableList<Reference.Builder> = mutableListOf()
    open var contact: MutableList<InsurancePlan.Contact.Builder> = mutableListOf()
    open var endpoint: MutableList<Reference.Builder> = mutableListOf()
    open var network: MutableList<Reference.Builder> = mutableListOf()
    open var coverage: MutableList<InsurancePlan.Coverage.Builder> = mutableListOf()
    open var plan: MutableList<InsurancePlan.Plan.Builder> = mutableListOf()

    /**
     * Calls build on every child builder and maps every list, so each call makes a fresh object
     * graph, and the same builder can be built again after further edits. Null builders stay null
     * and empty lists stay empty. Any error thrown by a nested build passes straight out of this
     * call.
     */
    override fun build(): InsurancePlan = InsurancePlan(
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

  /**
   * Contact point for the plan. Every field is optional or defaults to empty, so its Builder needs
   * no constructor arguments.
   */
  @Serializable(with = InsurancePlanContactSerializer::class)
  data class Contact(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val purpose: CodeableConcept? = null,
    val name: HumanName? = null,
    val telecom: List<ContactPoint> = emptyList(),
    val address: Address? = null,
  ) : BackboneElement() {
    /**
     * Mirrors the top-level toBuilder: optional parts become nullable builders, and telecom and
     * the extension lists are copied into new mutable lists.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.purpose = purpose?.toBuilder()
      b.name = name?.toBuilder()
      b.telecom = telecom.map { it.toBuilder() }.toMutableList()
      b.address = address?.toBuilder()
    }

    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var purpose: CodeableConcept.Builder? = null
      open var name: HumanName.Builder? = null
      open var telecom: MutableList<ContactPoint.Builder> = mutableListOf()
      open var address: Address.Builder? = null

      open fun build(): InsurancePlan.Contact = InsurancePlan.Contact(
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
   * Coverage entry whose type has no default and is non-null, so it must always be supplied, both
   * here and in the Builder constructor.
   */
  @Serializable(with = InsurancePlanCoverageSerializer::class)
  data class Coverage(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val type: CodeableConcept,
    val network: List<Reference> = emptyList(),
    val benefit: List<InsurancePlan.Coverage.Benefit> = emptyList(),
  ) : BackboneElement() {
    /**
     * The builder is created with type already converted, because Coverage.Builder cannot be
     * constructed without it. Only the optional and list fields are assigned afterwards.
     */
    open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.network = network.map { it.toBuilder() }.toMutableList()
      b.benefit = benefit.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Taking type as a constructor parameter of non-null type means build never meets a missing
     * type. The property is still a var, so it can be swapped for another builder but never set to
     * null.
     */
    open class Builder(
      open var type: CodeableConcept.Builder,
    ) {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var network: MutableList<Reference.Builder> = mutableListOf()
      open var benefit: MutableList<InsurancePlan.Coverage.Benefit.Builder> = mutableListOf()

      /**
       * Unlike the optional fields, type is built without a null check, which relies on the
       * non-null constructor parameter.
       */
      open fun build(): InsurancePlan.Coverage = InsurancePlan.Coverage(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        type = type.build(),
        network = network.map { it.build() },
        benefit = benefit.map { it.build() },
      )
    }

    /**
     * Benefit nested inside Coverage. Its type is required in the same way as Coverage.type, and
     * requirement and limit are optional.
     */
    @Serializable(with = InsurancePlanCoverageBenefitSerializer::class)
    data class Benefit(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept,
      val requirement: String? = null,
      val limit: List<InsurancePlan.Coverage.Benefit.Limit> = emptyList(),
    ) : BackboneElement() {
      /**
       * Follows the Coverage pattern: the required type goes to the Builder constructor, and
       * requirement, limit and the extension lists are filled in afterwards.
       */
      open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        // requirement is the model's String type, converted through its own builder and left null
        // when absent.
        b.requirement = requirement?.toBuilder()
        b.limit = limit.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Same required-constructor-argument rule as Coverage.Builder, applied to the benefit's
       * type.
       */
      open class Builder(
        open var type: CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var requirement: String.Builder? = null
        open var limit: MutableList<InsurancePlan.Coverage.Benefit.Limit.Builder> = mutableListOf()

        /**
         * Builds each Limit builder in order, so the resulting limit list keeps the order of the
         * builder's list.
         */
        open fun build(): InsurancePlan.Coverage.Benefit = InsurancePlan.Coverage.Benefit(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          type = type.build(),
          requirement = requirement?.build(),
          limit = limit.map { it.build() },
        )
      }

      /**
       * Limit of a coverage benefit. Both value and code are optional, so an empty Limit with no
       * fields set is valid at this level.
       */
      @Serializable(with = InsurancePlanCoverageBenefitLimitSerializer::class)
      data class Limit(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val value: Quantity? = null,
        val code: CodeableConcept? = null,
      ) : BackboneElement() {
        /**
         * value and code each map to null when absent. The extension lists are always copied, even
         * when empty.
         */
        open fun toBuilder(): Builder = Builder().also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.value = value?.toBuilder()
          b.code = code?.toBuilder()
        }

        /**
         * Needs no constructor arguments because Limit has no required field.
         */
        open class Builder {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var value: Quantity.Builder? = null
          open var code: CodeableConcept.Builder? = null

          open fun build(): InsurancePlan.Coverage.Benefit.Limit = InsurancePlan.Coverage.Benefit.Limit(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            value = value?.build(),
            code = code?.build(),
          )
        }
      }
    }
  }

  /**
   * A plan within the insurance product. Unlike Coverage, its type is nullable with a default, so
   * Plan.Builder is created with no arguments.
   */
  @Serializable(with = InsurancePlanPlanSerializer::class)
  data class Plan(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val type: CodeableConcept? = null,
    val coverageArea: List<Reference> = emptyList(),
    val network: List<Reference> = emptyList(),
    val generalCost: List<InsurancePlan.Plan.GeneralCost> = emptyList(),
    val specificCost: List<InsurancePlan.Plan.SpecificCost> = emptyList(),
  ) : BackboneElement() {
    /**
     * Copies all six list fields into fresh mutable lists. For example, a plan with two
     * specificCost entries, each holding three benefits, yields two SpecificCost.Builder objects,
     * each carrying three Benefit.Builder objects.
     */
    open fun toBuilder(): Builder = Builder().also { b ->
      b.id = id
      b.extension = extension.map { it.toBuilder() }.toMutableList()
      b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      b.identifier = identifier.map { it.toBuilder() }.toMutableList()
      // type is optional on Plan, so a null here gives a null builder instead of the
      // required-argument pattern used by Coverage.
      b.type = type?.toBuilder()
      b.coverageArea = coverageArea.map { it.toBuilder() }.toMutableList()
      b.network = network.map { it.toBuilder() }.toMutableList()
      b.generalCost = generalCost.map { it.toBuilder() }.toMutableList()
      b.specificCost = specificCost.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Mutable form of Plan. Each cost list holds builders of the nested GeneralCost and
     * SpecificCost classes.
     */
    open class Builder {
      open var id: kotlin.String? = null
      open var extension: MutableList<Extension.Builder> = mutableListOf()
      open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      open var identifier: MutableList<Identifier.Builder> = mutableListOf()
      open var type: CodeableConcept.Builder? = null
      open var coverageArea: MutableList<Reference.Builder> = mutableListOf()
      open var network: MutableList<Reference.Builder> = mutableListOf()
      open var generalCost: MutableList<InsurancePlan.Plan.GeneralCost.Builder> = mutableListOf()
      open var specificCost: MutableList<InsurancePlan.Plan.SpecificCost.Builder> = mutableListOf()

      /**
       * Rebuilds the nested cost trees recursively. In the two-by-three example, this makes two
       * SpecificCost values holding three Benefit values each.
       */
      open fun build(): InsurancePlan.Plan = InsurancePlan.Plan(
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

    /**
     * Overall cost line of a plan. Every field is optional, including groupSize, a PositiveInt,
     * and cost, a Money value.
     */
    @Serializable(with = InsurancePlanPlanGeneralCostSerializer::class)
    data class GeneralCost(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val type: CodeableConcept? = null,
      val groupSize: PositiveInt? = null,
      val cost: Money? = null,
      val comment: String? = null,
    ) : BackboneElement() {
      /**
       * Each optional field is converted only when present. comment is the model's String type, so
       * it also goes through toBuilder.
       */
      open fun toBuilder(): Builder = Builder().also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.type = type?.toBuilder()
        b.groupSize = groupSize?.toBuilder()
        b.cost = cost?.toBuilder()
        b.comment = comment?.toBuilder()
      }

      /**
       * Holds nullable builders for every value field, so a partially filled GeneralCost can be
       * built.
       */
      open class Builder {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var type: CodeableConcept.Builder? = null
        open var groupSize: PositiveInt.Builder? = null
        open var cost: Money.Builder? = null
        open var comment: String.Builder? = null

        open fun build(): InsurancePlan.Plan.GeneralCost = InsurancePlan.Plan.GeneralCost(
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
     * Cost detail grouped by category. category is non-null with no default, so it must be given
     * both here and to the Builder constructor.
     */
    @Serializable(with = InsurancePlanPlanSpecificCostSerializer::class)
    data class SpecificCost(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val category: CodeableConcept,
      val benefit: List<InsurancePlan.Plan.SpecificCost.Benefit> = emptyList(),
    ) : BackboneElement() {
      /**
       * The builder is created with category already converted, and only benefit and the extension
       * lists are set afterwards.
       */
      open fun toBuilder(): Builder = Builder(category.toBuilder()).also { b ->
        b.id = id
        b.extension = extension.map { it.toBuilder() }.toMutableList()
        b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        b.benefit = benefit.map { it.toBuilder() }.toMutableList()
      }

      /**
       * Requiring category in the constructor keeps build from ever needing a null check on it.
       */
      open class Builder(
        open var category: CodeableConcept.Builder,
      ) {
        open var id: kotlin.String? = null
        open var extension: MutableList<Extension.Builder> = mutableListOf()
        open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        open var benefit: MutableList<InsurancePlan.Plan.SpecificCost.Benefit.Builder> = mutableListOf()

        /**
         * category is built unconditionally, and each benefit builder is built in list order.
         */
        open fun build(): InsurancePlan.Plan.SpecificCost = InsurancePlan.Plan.SpecificCost(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          category = category.build(),
          benefit = benefit.map { it.build() },
        )
      }

      /**
       * Benefit under SpecificCost. It shares its simple name with Coverage.Benefit but is a
       * separate class with different fields, which is why the code refers to it by its fully
       * qualified nested name.
       */
      @Serializable(with = InsurancePlanPlanSpecificCostBenefitSerializer::class)
      data class Benefit(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val type: CodeableConcept,
        val cost: List<InsurancePlan.Plan.SpecificCost.Benefit.Cost> = emptyList(),
      ) : BackboneElement() {
        /**
         * type is passed to the Builder constructor because it is required, and the cost entries
         * are copied into a new list of Cost builders.
         */
        open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
          b.id = id
          b.extension = extension.map { it.toBuilder() }.toMutableList()
          b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          b.cost = cost.map { it.toBuilder() }.toMutableList()
        }

        /**
         * Same required-type constructor rule as the other Benefit builder, but producing
         * InsurancePlan.Plan.SpecificCost.Benefit.
         */
        open class Builder(
          open var type: CodeableConcept.Builder,
        ) {
          open var id: kotlin.String? = null
          open var extension: MutableList<Extension.Builder> = mutableListOf()
          open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
          open var cost: MutableList<InsurancePlan.Plan.SpecificCost.Benefit.Cost.Builder> = mutableListOf()

          /**
           * The fully qualified return type makes sure this produces the SpecificCost variant of
           * Benefit, not Coverage.Benefit.
           */
          open fun build(): InsurancePlan.Plan.SpecificCost.Benefit = InsurancePlan.Plan.SpecificCost.Benefit(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            type = type.build(),
            cost = cost.map { it.build() },
          )
        }

        /**
         * Single cost entry of a specific benefit. type is required, while applicability,
         * qualifiers and value are optional or default to empty.
         */
        @Serializable(with = InsurancePlanPlanSpecificCostBenefitCostSerializer::class)
        data class Cost(
          override val id: kotlin.String? = null,
          override val extension: List<Extension> = emptyList(),
          override val modifierExtension: List<Extension> = emptyList(),
          val type: CodeableConcept,
          val applicability: CodeableConcept? = null,
          val qualifiers: List<CodeableConcept> = emptyList(),
          val value: Quantity? = null,
        ) : BackboneElement() {
          /**
           * Follows the same steps as the other required-type classes. qualifiers is remapped into
           * a new mutable list, and applicability and value stay null when absent.
           */
          open fun toBuilder(): Builder = Builder(type.toBuilder()).also { b ->
            b.id = id
            b.extension = extension.map { it.toBuilder() }.toMutableList()
            b.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
            b.applicability = applicability?.toBuilder()
            b.qualifiers = qualifiers.map { it.toBuilder() }.toMutableList()
            b.value = value?.toBuilder()
          }

          /**
           * The deepest builder in the Plan branch. It takes type in its constructor like its
           * parent builders and needs no children of its own.
           */
          open class Builder(
            open var type: CodeableConcept.Builder,
          ) {
            open var id: kotlin.String? = null
            open var extension: MutableList<Extension.Builder> = mutableListOf()
            open var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
            open var applicability: CodeableConcept.Builder? = null
            open var qualifiers: MutableList<CodeableConcept.Builder> = mutableListOf()
            open var value: Quantity.Builder? = null

            /**
             * Ends the recursion for this branch, since none of its fields hold nested
             * InsurancePlan builders.
             */
            open fun build(): InsurancePlan.Plan.SpecificCost.Benefit.Cost = InsurancePlan.Plan.SpecificCost.Benefit.Cost(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              type = type.build(),
              applicability = applicability?.build(),
              qualifiers = qualifiers.map { it.build() },
              value = value?.build(),
            )
          }
        }
      }
    }
  }
}
