package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.ImmunizationRecommendationRecommendationDateCriterionSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationRecommendationRecommendationDoseNumberSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationRecommendationRecommendationSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationRecommendationRecommendationSeriesDosesSerializer
import dev.ohs.fhir.model.r4b.serializers.ImmunizationRecommendationSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A patient's point-in-time immunization and recommendation (i.e. forecasting a patient's
 * immunization eligibility according to a published schedule) with optional supporting
 * justification.
 *
 * @property patient The patient the recommendation(s) are for.
 * @property recommendation Vaccine administration recommendations.
 * @property authority Indicates the authority who published the protocol (e.g. ACIP).
 * @property date The date the immunization recommendation(s) were created.
 * @property identifier A unique identifier assigned to this particular recommendation record.
 */
@Serializable(with = ImmunizationRecommendationSerializer::class)
@SerialName("ImmunizationRecommendation")
public data class ImmunizationRecommendation(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: List<Resource> = listOf(),
  override val extension: List<Extension> = listOf(),
  override val modifierExtension: List<Extension> = listOf(),
  val identifier: List<Identifier> = listOf(),
  val patient: Reference,
  val date: DateTime,
  val authority: Reference? = null,
  val recommendation: List<Recommendation>,
) : DomainResource() {
  /**
   * The required parts (patient, date, recommendation) go through the constructor, and the
   * optional ones are set afterwards. Every list is mapped into a new mutable list, so adding to
   * or removing from the builder's lists never touches this instance's lists.
   */
  public override fun toBuilder(): ImmunizationRecommendation.Builder =
      Builder(
          patient = patient.toBuilder(),
          date = date.toBuilder(),
          recommendation = recommendation.map { it.toBuilder() }.toMutableList(),
      ).also { builder ->
        builder.id = this.id
        builder.meta = this.meta?.toBuilder()
        builder.implicitRules = this.implicitRules?.toBuilder()
        builder.language = this.language?.toBuilder()
        builder.text = this.text?.toBuilder()
        // This is always a new list, even when the source is empty, so the builder can append to
        // it directly.
        builder.contained = this.contained.map { it.toBuilder() }.toMutableList()
        builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = this.identifier.map { it.toBuilder() }.toMutableList()
        builder.authority = this.authority?.toBuilder()
      }

  /**
   * The constructor demands patient, date and recommendation, so no builder can exist without
   * them, and build() never lacks a required value. An empty recommendation list is still
   * accepted.
   */
  public class Builder(
    public var patient: Reference.Builder,
    public var date: DateTime.Builder,
    public var recommendation: MutableList<Recommendation.Builder>,
  ) : DomainResource.Builder() {
    /**
     * This is kotlin.String because in this package a bare String names the model's own String
     * type.
     */
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    /**
     * This records identifiers associated with this immunization recommendation that are defined by
     * business processes and/ or used to refer to it when a direct URL reference to the resource
     * itself is not appropriate.
     */
    public var identifier: MutableList<Identifier.Builder> = mutableListOf()

    public var authority: Reference.Builder? = null

    /**
     * Each call builds fresh objects from the builder's current state. The builder stays usable
     * afterwards, and later edits do not affect objects already built.
     */
    public override fun `build`(): ImmunizationRecommendation = ImmunizationRecommendation(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },
        patient = patient.build(),
        date = date.build(),
        authority = authority?.build(),
        recommendation = recommendation.map { it.build() }
    )
  }

  /**
   * Vaccine administration recommendations.
   *
   * Contains information about the patient's recommendations.
   *
   * For example: 1) first dose of a 2-dose immunization series is due; 2) first dose is due in a
   * contraindicated time interval - do not administer; and 3) booster now overdue.
   *
   * @property forecastStatus Indicates the patient status with respect to the
   * (recommended/approved) schedule for administration of the vaccine.
   * @property dateCriterion Vaccine date recommendations.
   *
   * For example: earliest date to administer, latest date to administer, etc.
   * @property vaccineCode Vaccine(s) or vaccine group that pertain to the recommendation.
   * @property targetDisease The targeted disease for the recommendation.
   * @property contraindicatedVaccineCode Vaccine(s) which should not be used to fulfill the
   * recommendation.
   * @property doseNumber Nominal position in a series.
   *
   * The nominal position in the recommended series that this recommendation pertains to.
   * @property forecastReason The reason why this forecast status was assigned.
   * @property series Name of vaccination series.
   * @property description Contains the description about the protocol under which the vaccine was
   * administered.
   * @property seriesDoses Recommended number of doses for immunity.
   *
   * The recommended number of doses to achieve immunity.
   * @property supportingImmunization Immunization event history that supports the status and
   * recommendation.
   * @property supportingPatientInformation Patient observations that supports the status and
   * recommendation.
   */
  @Serializable(with = ImmunizationRecommendationRecommendationSerializer::class)
  public data class Recommendation(
    override val id: kotlin.String? = null,
    override val extension: List<Extension> = listOf(),
    override val modifierExtension: List<Extension> = listOf(),
    val vaccineCode: List<CodeableConcept> = listOf(),
    val targetDisease: CodeableConcept? = null,
    val contraindicatedVaccineCode: List<CodeableConcept> = listOf(),
    val forecastStatus: CodeableConcept,
    val forecastReason: List<CodeableConcept> = listOf(),
    val dateCriterion: List<DateCriterion> = listOf(),
    val description: dev.ohs.fhir.model.r4b.String? = null,
    val series: dev.ohs.fhir.model.r4b.String? = null,
    val doseNumber: DoseNumber? = null,
    val seriesDoses: SeriesDoses? = null,
    val supportingImmunization: List<Reference> = listOf(),
    val supportingPatientInformation: List<Reference> = listOf(),
  ) : BackboneElement() {
    /**
     * forecastStatus is the only required field, so it is the only constructor argument. All other
     * fields are copied onto the builder afterwards.
     */
    public fun toBuilder(): ImmunizationRecommendation.Recommendation.Builder = Builder(
        forecastStatus = forecastStatus.toBuilder()
    ).also { builder ->
      builder.id = this.id
      builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
      builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      builder.vaccineCode = this.vaccineCode.map { it.toBuilder() }.toMutableList()
      builder.targetDisease = this.targetDisease?.toBuilder()
      builder.contraindicatedVaccineCode =
          this.contraindicatedVaccineCode.map { it.toBuilder() }.toMutableList()
      builder.forecastReason = this.forecastReason.map { it.toBuilder() }.toMutableList()
      builder.dateCriterion = this.dateCriterion.map { it.toBuilder() }.toMutableList()
      builder.description = this.description?.toBuilder()
      builder.series = this.series?.toBuilder()
      // DoseNumber and SeriesDoses have no builder, so the same immutable value is shared with the
      // new builder rather than rebuilt.
      builder.doseNumber = this.doseNumber
      builder.seriesDoses = this.seriesDoses
      builder.supportingImmunization = this.supportingImmunization.map { it.toBuilder() }.toMutableList()
      builder.supportingPatientInformation =
          this.supportingPatientInformation.map { it.toBuilder() }.toMutableList()
    }

    /**
     * Unlike the resource builder, this one extends nothing, and forecastStatus has to be supplied
     * up front.
     */
    public class Builder(
      public var forecastStatus: CodeableConcept.Builder,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      /**
       * Vaccine(s) or vaccine group that pertain to the recommendation.
       */
      public var vaccineCode: MutableList<CodeableConcept.Builder> = mutableListOf()

      public var targetDisease: CodeableConcept.Builder? = null

      /**
       * Vaccine(s) which should not be used to fulfill the recommendation.
       */
      public var contraindicatedVaccineCode: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * The reason why this forecast status was assigned.
       */
      public var forecastReason: MutableList<CodeableConcept.Builder> = mutableListOf()

      /**
       * Vaccine date recommendations.
       *
       * For example: earliest date to administer, latest date to administer, etc.
       */
      public var dateCriterion: MutableList<DateCriterion.Builder> = mutableListOf()

      /**
       * Contains the description about the protocol under which the vaccine was administered.
       */
      public var description: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * Name of vaccination series.
       */
      public var series: dev.ohs.fhir.model.r4b.String.Builder? = null

      /**
       * This holds the finished choice value, not a builder. build() passes it through unchanged.
       */
      public var doseNumber: DoseNumber? = null

      public var seriesDoses: SeriesDoses? = null

      /**
       * Immunization event history that supports the status and recommendation.
       */
      public var supportingImmunization: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Patient observations that supports the status and recommendation.
       */
      public var supportingPatientInformation: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Each optional builder maps null to null, and each empty list stays empty, so a round trip
       * through toBuilder() and build() keeps absent fields absent.
       */
      public fun `build`(): ImmunizationRecommendation.Recommendation = Recommendation(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          vaccineCode = vaccineCode.map { it.build() },
          targetDisease = targetDisease?.build(),
          contraindicatedVaccineCode = contraindicatedVaccineCode.map { it.build() },
          forecastStatus = forecastStatus.build(),
          forecastReason = forecastReason.map { it.build() },
          dateCriterion = dateCriterion.map { it.build() },
          description = description?.build(),
          series = series?.build(),
          doseNumber = doseNumber,
          seriesDoses = seriesDoses,
          supportingImmunization = supportingImmunization.map { it.build() },
          supportingPatientInformation = supportingPatientInformation.map { it.build() }
  )
    }

    /**
     * Vaccine date recommendations.
     *
     * For example: earliest date to administer, latest date to administer, etc.
     *
     * @property code Date classification of recommendation.
     *
     * For example: earliest date to give, latest date to give, etc.
     * @property value The date whose meaning is specified by dateCriterion.code.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationDateCriterionSerializer::class)
    public data class DateCriterion(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = listOf(),
      override val modifierExtension: List<Extension> = listOf(),
      val code: CodeableConcept,
      val value: DateTime,
    ) : BackboneElement() {
      /**
       * Both code and value are required, so they are converted in the constructor call. Only id
       * and the extension lists are set afterwards.
       */
      public fun toBuilder(): ImmunizationRecommendation.Recommendation.DateCriterion.Builder = Builder(
          code = code.toBuilder(),
          value = value.toBuilder()
      ).also { builder ->
        builder.id = this.id
        builder.extension = this.extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

      /**
       * A date criterion cannot be built without both a classification code and a date.
       */
      public class Builder(
        public var code: CodeableConcept.Builder,
        public var value: DateTime.Builder,
      ) {
        public var id: kotlin.String? = null

        public var extension: MutableList<Extension.Builder> = mutableListOf()

        public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * Builds new extension lists on every call, so edits to the builder after this call do not
         * reach the returned element.
         */
        public fun `build`(): ImmunizationRecommendation.Recommendation.DateCriterion = DateCriterion(
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            code = code.build(),
            value = value.build()
    )
      }
    }

    /**
     * Nominal position in a series.
     *
     * The nominal position in the recommended series that this recommendation pertains to.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationDoseNumberSerializer::class)
    public sealed interface DoseNumber {
      /**
       * Inside this interface the bare names String and PositiveInt resolve to the nested variants
       * below, not to kotlin.String or the model types. This returns null when the value is the
       * PositiveInt variant.
       */
      public fun asString(): String? = this as? DoseNumber.String

      public fun asPositiveInt(): PositiveInt? = this as? DoseNumber.PositiveInt

      /**
       * The wrapped value is fully qualified because the bare name String would refer to this
       * class itself.
       */
      public data class String(
        public val `value`: dev.ohs.fhir.model.r4b.String,
      ) : DoseNumber

      public data class PositiveInt(
        public val `value`: dev.ohs.fhir.model.r4b.PositiveInt,
      ) : DoseNumber

      /**
       * This holds the only way to build a variant from two separately read candidate values. It
       * is internal, so outside this module the variants are created directly.
       */
      public companion object {
        /**
         * Turns the two choice-type candidates into at most one variant. Callers pass whichever of
         * the two values they found, and any of them may be null.
         */
        internal fun from(
          positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
        ): DoseNumber? = when {
          // The positive-int branch is tested first, so when both values are present the string is
          // dropped and a PositiveInt variant is returned. When both are null the result is null,
          // meaning no dose number.
          positiveIntValue != null -> DoseNumber.PositiveInt(positiveIntValue)
          stringValue != null -> DoseNumber.String(stringValue)
          else -> null
      }
      }
    }

    /**
     * Recommended number of doses for immunity.
     *
     * The recommended number of doses to achieve immunity.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationSeriesDosesSerializer::class)
    public sealed interface SeriesDoses {
      /**
       * Here String and PositiveInt also mean the nested SeriesDoses variants. Each cast yields
       * null for the other variant.
       */
      public fun asString(): String? = this as? SeriesDoses.String

      public fun asPositiveInt(): PositiveInt? = this as? SeriesDoses.PositiveInt

      public data class String(
        public val `value`: dev.ohs.fhir.model.r4b.String,
      ) : SeriesDoses

      public data class PositiveInt(
        public val `value`: dev.ohs.fhir.model.r4b.PositiveInt,
      ) : SeriesDoses

      public companion object {
        /**
         * Collapses the two candidate values into at most one SeriesDoses variant.
         */
        internal fun from(
          positiveIntValue: dev.ohs.fhir.model.r4b.PositiveInt?,
          stringValue: dev.ohs.fhir.model.r4b.String?,
        ): SeriesDoses? = when {
          // As in DoseNumber.from, the positive int wins over the string when both are given. Both
          // null yields null.
          positiveIntValue != null -> SeriesDoses.PositiveInt(positiveIntValue)
          stringValue != null -> SeriesDoses.String(stringValue)
          else -> null
      }
      }
    }

    public companion object
  }

  public companion object
}
