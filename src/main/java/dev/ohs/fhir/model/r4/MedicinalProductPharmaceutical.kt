package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalCharacteristicsSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalRouteOfAdministrationSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductPharmaceuticalSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A pharmaceutical product described in terms of its composition and dose form
 *
 * @param id Logical id of this artifact
 * @param meta Metadata about the resource
 * @param implicitRules A set of rules under which this content was created
 * @param language Language of the resource content
 * @param text Text summary of the resource, for human interpretation
 * @param contained Contained, inline Resources
 * @param extension Additional content defined by implementations
 * @param modifierExtension Extensions that cannot be ignored
 * @param identifier An identifier for the pharmaceutical medicinal product
 * @param administrableDoseForm The administrable dose form, after necessary reconstitution
 * @param ingredient Ingredient
 * @param device Accompanying device
 * @param characteristics Characteristics e.g. a products onset of action
 * @param routeOfAdministration The path by which the pharmaceutical product is taken into or makes contact with the body
 */
@SerialName("MedicinalProductPharmaceutical")
@Serializable(with = MedicinalProductPharmaceuticalSerializer::class)
data class MedicinalProductPharmaceutical(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<dev.ohs.fhir.model.r4.Resource> = listOf(),
  override val extension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
  override val modifierExtension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
  val identifier:
    List<Identifier> =
    listOf(),
  val administrableDoseForm: CodeableConcept,
  val unitOfPresentation: CodeableConcept? = null,
  val ingredient:
    List<Reference> =
    listOf(),
  val device: List<Reference> = listOf(),
  val characteristics: List<Characteristics> = listOf(),
  val routeOfAdministration: List<RouteOfAdministration>,
) : DomainResource() {
  /**
   * Required fields go into the Builder constructor, so the returned builder always holds what
   * build() needs. Optional fields and lists are filled in afterwards inside apply.
   */
  override fun toBuilder(): Builder =
    Builder(administrableDoseForm.toBuilder(), routeOfAdministration.map { it.toBuilder() }.toMutableList()).apply {
      // Inside apply, unqualified names refer to the builder. The
      // this@MedicinalProductPharmaceutical label is what reads the source values; without it each
      // builder field would be assigned to itself and the data lost.
      id = this@MedicinalProductPharmaceutical.id
      meta = this@MedicinalProductPharmaceutical.meta?.toBuilder()
      implicitRules = this@MedicinalProductPharmaceutical.implicitRules?.toBuilder()
      language = this@MedicinalProductPharmaceutical.language?.toBuilder()
      text = this@MedicinalProductPharmaceutical.text?.toBuilder()
      // Each list is mapped into a new MutableList, so adding or removing entries on the builder
      // leaves this instance's lists unchanged.
      contained = this@MedicinalProductPharmaceutical.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProductPharmaceutical.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension =
        this@MedicinalProductPharmaceutical.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@MedicinalProductPharmaceutical.identifier.map { it.toBuilder() }.toMutableList()
      unitOfPresentation = this@MedicinalProductPharmaceutical.unitOfPresentation?.toBuilder()
      ingredient = this@MedicinalProductPharmaceutical.ingredient.map { it.toBuilder() }.toMutableList()
      device = this@MedicinalProductPharmaceutical.device.map { it.toBuilder() }.toMutableList()
      characteristics = this@MedicinalProductPharmaceutical.characteristics.map { it.toBuilder() }.toMutableList()
    }

  /**
   * administrableDoseForm and routeOfAdministration have no defaults in the data class, so they
   * are the Builder's constructor arguments. Every other field starts null or empty.
   */
  class Builder(
    var administrableDoseForm: CodeableConcept.Builder,
    var routeOfAdministration:
      MutableList<dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical.RouteOfAdministration.Builder>,
  ) : DomainResource.Builder() {
    /**
     * Plain kotlin.String with no builder, so toBuilder copies the value as is.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<dev.ohs.fhir.model.r4.Resource.Builder> = mutableListOf()
    var extension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var unitOfPresentation: CodeableConcept.Builder? = null
    var ingredient: MutableList<Reference.Builder> = mutableListOf()
    var device: MutableList<Reference.Builder> = mutableListOf()
    var characteristics:
      MutableList<dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical.Characteristics.Builder> =
      mutableListOf()

    /**
     * Reads the current fields without resetting them, so the builder can be edited and built
     * again. Each call maps every list into a new list. An empty routeOfAdministration still
     * builds, since nothing here checks its size.
     */
    override fun build() = MedicinalProductPharmaceutical(
      id = id,
      meta = meta?.build(),
      implicitRules = implicitRules?.build(),
      language = language?.build(),
      text = text?.build(),
      contained = contained.map { it.build() },
      extension = extension.map { it.build() },
      modifierExtension = modifierExtension.map { it.build() },
      identifier = identifier.map { it.build() },
      administrableDoseForm = administrableDoseForm.build(),
      unitOfPresentation = unitOfPresentation?.build(),
      ingredient = ingredient.map { it.build() },
      device = device.map { it.build() },
      characteristics = characteristics.map { it.build() },
      routeOfAdministration = routeOfAdministration.map { it.build() },
    )
  }

  /**
   * Characteristics e.g. a products onset of action
   *
   * @param id Unique id for inter-element referencing
   * @param extension Additional content defined by implementations
   * @param modifierExtension Extensions that cannot be ignored even if unrecognized
   * @param code A coded characteristic
   * @param status The status of characteristic e.g. assigned or pending
   */
  @Serializable(with = MedicinalProductPharmaceuticalCharacteristicsSerializer::class)
  data class Characteristics(
    override val id: kotlin.String? = null,
    override val extension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
    override val modifierExtension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
    val code: CodeableConcept,
    val status: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * also rather than apply keeps unqualified names bound to this Characteristics. The builder is
     * reached through the lambda parameter, so no label is needed.
     */
    fun toBuilder(): Builder = Builder(code.toBuilder()).also { builder ->
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.status = status?.toBuilder()
    }

    /**
     * code is the only field without a default, so it is the sole constructor argument.
     */
    class Builder(var code: CodeableConcept.Builder) {
      var id: kotlin.String? = null
      var extension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> =
        mutableListOf()
      var status: CodeableConcept.Builder? = null

      /**
       * Leaves the builder's state as it was, so repeated calls reflect any edits made in between.
       */
      fun build() = Characteristics(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        status = status?.build(),
      )
    }

    /**
     * An empty companion still gives Characteristics.Companion as a receiver for extension
     * functions.
     */
    companion object
  }

  /**
   * The path by which the pharmaceutical product is taken into or makes contact with the body
   *
   * @param id Unique id for inter-element referencing
   * @param extension Additional content defined by implementations
   * @param modifierExtension Extensions that cannot be ignored even if unrecognized
   * @param code Coded expression for the route
   * @param firstDose The first dose (dose quantity) administered in humans can be specified, for a
   * product under investigation, using a numerical value and its unit of measurement
   * @param maxSingleDose The maximum single dose that can be administered
   * @param maxDosePerDay The maximum dose quantity to be administered in any one 24-h period
   * @param maxDosePerTreatmentPeriod The maximum dose per treatment period that can be administered
   * @param maxTreatmentPeriod The maximum treatment period during which the product can be
   * administered
   * @param targetSpecies A species for which this route applies
   */
  @Serializable(with = MedicinalProductPharmaceuticalRouteOfAdministrationSerializer::class)
  data class RouteOfAdministration(
    override val id: kotlin.String? = null,
    override val extension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
    override val modifierExtension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
    val code: CodeableConcept,
    val firstDose: Quantity? = null,
    val maxSingleDose: Quantity? = null,
    val maxDosePerDay: Quantity? = null,
    val maxDosePerTreatmentPeriod: Ratio? = null,
    val maxTreatmentPeriod: Duration? = null,
    val targetSpecies: List<TargetSpecies> = listOf(),
  ) : BackboneElement() {
    /**
     * A null quantity, ratio or duration stays null instead of becoming an empty builder, so an
     * absent dose is still absent after toBuilder and build.
     */
    fun toBuilder(): Builder = Builder(code.toBuilder()).also { builder ->
      builder.id = id
      builder.extension = extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.firstDose = firstDose?.toBuilder()
      builder.maxSingleDose = maxSingleDose?.toBuilder()
      builder.maxDosePerDay = maxDosePerDay?.toBuilder()
      builder.maxDosePerTreatmentPeriod = maxDosePerTreatmentPeriod?.toBuilder()
      builder.maxTreatmentPeriod = maxTreatmentPeriod?.toBuilder()
      builder.targetSpecies = targetSpecies.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Only code is required, so it is the one constructor argument. The dose limits start null and
     * targetSpecies starts empty.
     */
    class Builder(var code: CodeableConcept.Builder) {
      var id: kotlin.String? = null
      var extension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> =
        mutableListOf()
      var firstDose: Quantity.Builder? = null
      var maxSingleDose: Quantity.Builder? = null
      var maxDosePerDay: Quantity.Builder? = null
      var maxDosePerTreatmentPeriod: Ratio.Builder? = null
      var maxTreatmentPeriod: Duration.Builder? = null
      var targetSpecies: MutableList<TargetSpecies.Builder> = mutableListOf()

      /**
       * Every nullable builder is built only when set, which keeps unset limits as null in the
       * result.
       */
      fun build() = RouteOfAdministration(
        id = id,
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        code = code.build(),
        firstDose = firstDose?.build(),
        maxSingleDose = maxSingleDose?.build(),
        maxDosePerDay = maxDosePerDay?.build(),
        maxDosePerTreatmentPeriod = maxDosePerTreatmentPeriod?.build(),
        maxTreatmentPeriod = maxTreatmentPeriod?.build(),
        targetSpecies = targetSpecies.map { it.build() },
      )
    }

    /**
     * An empty companion gives RouteOfAdministration.Companion as a receiver for extension
     * functions.
     */
    companion object
    /**
     * A species for which this route applies
     *
     * @param id Unique id for inter-element referencing
     * @param extension Additional content defined by implementations
     * @param modifierExtension Extensions that cannot be ignored even if unrecognized
     * @param code Coded expression for the species
     * @param withdrawalPeriod A species specific time during which consumption of animal product is
     * not appropriate
     */
    @Serializable(with =
      MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesSerializer::class)
    /**
     * Nested inside RouteOfAdministration, so each species entry belongs to one route. The same
     * species under two routes appears as two separate entries.
     */
    data class TargetSpecies(
      override val id: kotlin.String? = null,
      override val extension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
      override val modifierExtension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
      val code: CodeableConcept,
      val withdrawalPeriod: List<WithdrawalPeriod> = listOf(),
    ) : BackboneElement() {
      /**
       * withdrawalPeriod entries are converted one by one into a fresh list, the same way as the
       * outer lists.
       */
      fun toBuilder(): Builder = Builder(code.toBuilder()).also { builder ->
        builder.id = id
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.withdrawalPeriod = withdrawalPeriod.map { it.toBuilder() }.toMutableList()
      }

      /**
       * code is required, so it is the constructor argument. withdrawalPeriod starts empty,
       * meaning no period is recorded.
       */
      class Builder(var code: CodeableConcept.Builder) {
        var id: kotlin.String? = null
        var extension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> =
          mutableListOf()
        var withdrawalPeriod:
          MutableList<dev.ohs.fhir.model.r4.MedicinalProductPharmaceutical.RouteOfAdministration.TargetSpecies.WithdrawalPeriod.Builder> =
          mutableListOf()

        /**
         * Builds the nested withdrawal periods in list order, so their order is kept.
         */
        fun build() = TargetSpecies(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          code = code.build(),
          withdrawalPeriod = withdrawalPeriod.map { it.build() },
        )
      }

      /**
       * An empty companion gives TargetSpecies.Companion as a receiver for extension functions.
       */
      companion object
      /**
       * A species specific time during which consumption of animal product is not appropriate
       *
       * @param id Unique id for inter-element referencing
       * @param extension Additional content defined by implementations
       * @param modifierExtension Extensions that cannot be ignored even if unrecognized
       * @param tissue Coded expression for the type of tissue for which the withdrawal period
       * applies, e.g. meat, milk
       * @param value A value for the time
       * @param supportingInformation Extra information about the withdrawal period
       */
      @Serializable(with =
        MedicinalProductPharmaceuticalRouteOfAdministrationTargetSpeciesWithdrawalPeriodSerializer::class)
      /**
       * tissue and value are both required, so an entry cannot exist without a tissue code and a
       * quantity.
       */
      data class WithdrawalPeriod(
        override val id: kotlin.String? = null,
        override val extension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
        override val modifierExtension: List<dev.ohs.fhir.model.r4.Extension> = listOf(),
        val tissue: CodeableConcept,
        val `value`: Quantity,
        val supportingInformation: String? = null,
      ) : BackboneElement() {
        /**
         * Both required fields go into the Builder constructor, and the optional ones are set
         * afterwards.
         */
        fun toBuilder(): Builder = Builder(tissue.toBuilder(), `value`.toBuilder()).also { builder ->
          builder.id = id
          builder.extension = extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          // This String is the package's own type with a Builder, not kotlin.String.
          builder.supportingInformation = supportingInformation?.toBuilder()
        }

        /**
         * Two constructor arguments, in the same order as the data class's required fields: tissue
         * first, then value.
         */
        class Builder(var tissue: CodeableConcept.Builder, var value: Quantity.Builder) {
          var id: kotlin.String? = null
          var extension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> = mutableListOf()
          var modifierExtension: MutableList<dev.ohs.fhir.model.r4.Extension.Builder> =
            mutableListOf()
          /**
           * String here resolves to this package's String type, as String.Builder shows, because
           * declarations in the same package take precedence over Kotlin's default imports. That
           * is why the id fields spell out kotlin.String.
           */
          var supportingInformation: String.Builder? = null

          /**
           * supportingInformation is built only when set, so an absent value stays null.
           */
          fun build() = WithdrawalPeriod(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            tissue = tissue.build(),
            `value` = value.build(),
            supportingInformation = supportingInformation?.build(),
          )
        }

        /**
         * An empty companion gives WithdrawalPeriod.Companion as a receiver for extension
         * functions.
         */
        companion object
      }
    }
  }

  /**
   * An empty companion gives MedicinalProductPharmaceutical.Companion as a receiver for extension
   * functions.
   */
  companion object
}
