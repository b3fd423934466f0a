/*
 * Models an R5 InsurancePlan resource with nested coverage and plan trees, each level tied to its
 * own custom serializer. The top-level class converts to a mutable Builder through toBuilder and
 * back through build. The nested backbone types have no builder and pass between the two as
 * finished values. Coverage holds benefits and their limits, while Plan holds general costs and
 * specific costs, whose benefits hold individual cost entries.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.InsurancePlanCoverageBenefitLimitSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanCoverageBenefitSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanCoverageSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanPlanGeneralCostSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanPlanSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanPlanSpecificCostBenefitCostSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanPlanSpecificCostBenefitSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanPlanSpecificCostSerializer
import dev.ohs.fhir.model.r5.serializers.InsurancePlanSerializer
import dev.ohs.fhir.model.r5.terminologies.PublicationStatus
import kotlinx.serialization.Serializable
import kotlin.collections.List

/**
 * Every property has a default, status included, so an InsurancePlan can be created with no
 * arguments and its Builder needs no constructor parameters.
 */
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
  val status: Enumeration<PublicationStatus>? = null,
  val type: List<CodeableConcept> = emptyList(),
  val name: String? = null,
  val alias: List<String> = emptyList(),
  val period: Period? = null,
  val ownedBy: Reference? = null,
  val administeredBy: Reference? = null,
  val coverageArea: List<Reference> = emptyList(),
  val contact: List<ExtendedContactDetail> = emptyList(),
  val endpoint: List<Reference> = emptyList(),
  val network: List<Reference> = emptyList(),
  val coverage: List<InsurancePlan.Coverage> = emptyList(),
  val plan: List<InsurancePlan.Plan> = emptyList(),
) : DomainResource() {
  /**
   * Fields are copied into a no-argument Builder one by one. A field left out here would come back
   * as its default after a toBuilder and build round trip.
   */
  override fun toBuilder(): Builder =
    Builder().also {
      it.id = id
      it.meta = meta?.toBuilder()
      it.implicitRules = implicitRules?.toBuilder()
      it.language = language?.toBuilder()
      it.text = text?.toBuilder()
      it.contained = contained.map { item -> item.toBuilder() }.toMutableList()
      it.extension = extension.map { item -> item.toBuilder() }.toMutableList()
      it.modifierExtension = modifierExtension.map { item -> item.toBuilder() }.toMutableList()
      it.identifier = identifier.map { item -> item.toBuilder() }.toMutableList()
      // status is an Enumeration that is kept as the same value rather than turned into a builder,
      // so the builder field holds it directly.
      it.status = status
      it.type = type.map { item -> item.toBuilder() }.toMutableList()
      // name and alias use this package's String type, which has its own Builder, whereas id uses
      // kotlin.String and is copied as it is.
      it.name = name?.toBuilder()
      it.alias = alias.map { item -> item.toBuilder() }.toMutableList()
      it.period = period?.toBuilder()
      it.ownedBy = ownedBy?.toBuilder()
      it.administeredBy = administeredBy?.toBuilder()
      it.coverageArea = coverageArea.map { item -> item.toBuilder() }.toMutableList()
      it.contact = contact.map { item -> item.toBuilder() }.toMutableList()
      it.endpoint = endpoint.map { item -> item.toBuilder() }.toMutableList()
      it.network = network.map { item -> item.toBuilder() }.toMutableList()
      // The coverage and plan lists get a new MutableList but share their Coverage and Plan
      // instances, because those nested types have no builders. Editing them means replacing whole
      // entries.
      it.coverage = coverage.toMutableList()
      it.plan = plan.toMutableList()
    }

  /**
   * Each var starts at the same empty value that InsurancePlan uses as its default, so build on a
   * fresh builder yields an InsurancePlan with every field null or empty.
   */
  class Builder : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var status: Enumeration<PublicationStatus>? = null
    var type: MutableList<CodeableConcept.Builder> = mutableListOf()
    var name: String.Builder? = null
    var alias: MutableList<String.Builder> = mutableListOf()
    var period: Period.Builder? = null
    var ownedBy: Reference.Builder? = null
    var administeredBy: Reference.Builder? = null
    var coverageArea: MutableList<Reference.Builder> = mutableListOf()
    var contact: MutableList<ExtendedContactDetail.Builder> = mutableListOf()
    var endpoint: MutableList<Reference.Builder> = mutableListOf()
    var network: MutableList<Reference.Builder> = mutableListOf()
    /**
     * Holds finished Coverage values, not builders, so changes go through the data class copy
     * function or by swapping list entries.
     */
    var coverage: MutableList<InsurancePlan.Coverage> = mutableListOf()
    var plan: MutableList<InsurancePlan.Plan> = mutableListOf()

    /**
     * Converts each builder back on every call. coverage.toList and plan.toList take snapshots, so
     * later edits to the builder's lists do not change an InsurancePlan that is already built.
     */
    override fun build(): InsurancePlan =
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
        coverage = coverage.toList(),
        plan = plan.toList(),
      )
  }

  /**
   * type is the only required field of a coverage entry; network and benefit default to empty.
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
     * A benefit must have a type. requirement is an optional String of this package, and limit may
     * list several entries.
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
       * Both value and code are optional, so the constructor accepts a Limit with neither.
       */
      @Serializable(with = InsurancePlanCoverageBenefitLimitSerializer::class)
      data class Limit(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val value: Quantity? = null,
        val code: CodeableConcept? = null,
      ) : BackboneElement()
    }
  }

  /**
   * Unlike Coverage, Plan has no required field, so Plan() builds an empty entry.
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
     * All fields are optional, so a GeneralCost may carry a cost without a type or groupSize.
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
    ) : BackboneElement()

    /**
     * category is required. Each entry groups its benefits, and each benefit groups its Cost
     * entries, giving three levels of nesting under one specific cost.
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
       * type is required, as in the Coverage benefit, but this Benefit is a separate class that
       * holds cost entries instead of limits.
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
         * Only type is required; qualifiers defaults to empty, and value and applicability may
         * both be null.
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
        ) : BackboneElement()
      }
    }
  }
}
