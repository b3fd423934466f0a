/*
 * Models an immunization recommendation as immutable data classes, with a nested class for each
 * recommendation and another for that recommendation's date criteria. Each class has a mutable
 * Builder. toBuilder turns an instance and all its nested elements into builders held in new
 * mutable lists. build walks the same tree back, calling build on each child. Fields with no
 * default value are the only Builder constructor parameters, so a builder cannot exist without
 * them, and every other builder property starts as null or an empty list.
 */
package dev.ohs.fhir.model.r5

import dev.ohs.fhir.model.r5.serializers.ImmunizationRecommendationRecommendationDateCriterionSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationRecommendationRecommendationSerializer
import dev.ohs.fhir.model.r5.serializers.ImmunizationRecommendationSerializer
import kotlin.collections.List
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name links this class to the resource type name during serialization, and the
 * annotation below hands the encoding to the named serializer class.
 */
@SerialName("ImmunizationRecommendation")
@Serializable(with = ImmunizationRecommendationSerializer::class)
data class ImmunizationRecommendation(
    override val id: kotlin.String? = null,
    override val meta: Meta? = null,
    override val implicitRules: Uri? = null,
    override val language: Code? = null,
    override val text: Narrative? = null,
    override val contained: List<Resource> = emptyList(),
    override val extension: List<Extension> = emptyList(),
    override val modifierExtension: List<Extension> = emptyList(),
    val identifier: List<Identifier> = emptyList(),
    val patient: Reference,
    val date: DateTime,
    val authority: Reference? = null,
    val recommendation: List<Recommendation>,
) : DomainResource() {
  /**
   * The constructor takes builders for the three fields that have no default in the data class, so
   * they are in place before any optional property is set.
   */
  class Builder(
      var patient: Reference.Builder,
      var date: DateTime.Builder,
      var recommendation: MutableList<Recommendation.Builder>,
  ) : DomainResource.Builder() {
    /**
     * This is a plain kotlin.String copied as is, because the unqualified String in this package
     * is a model type with its own Builder.
     */
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    /**
     * Lists start empty rather than null, so build can map them directly, and an empty builder
     * list builds to an empty list.
     */
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var authority: Reference.Builder? = null

    /**
     * Children are built first. Each nullable builder goes through ?.build, so null stays null,
     * and each list is mapped element by element in order. For example, two identifier builders
     * yield a list of two identifiers in the same order.
     */
    override fun build(): ImmunizationRecommendation =
        ImmunizationRecommendation(
            id = this.id,
            meta = this.meta?.build(),
            implicitRules = this.implicitRules?.build(),
            language = this.language?.build(),
            text = this.text?.build(),
            contained = this.contained.map { it.build() },
            extension = this.extension.map { it.build() },
            modifierExtension = this.modifierExtension.map { it.build() },
            identifier = this.identifier.map { it.build() },
            patient = this.patient.build(),
            date = this.date.build(),
            authority = this.authority?.build(),
            recommendation = this.recommendation.map { it.build() },
        )
  }

  /**
   * Required fields go through the Builder constructor and optional ones are set afterwards in the
   * also block, mirroring how build reads them.
   */
  override fun toBuilder(): Builder =
      Builder(
              patient = this.patient.toBuilder(),
              date = this.date.toBuilder(),
              recommendation = this.recommendation.map { it.toBuilder() }.toMutableList(),
          )
          .also {
            // Inside also, this still refers to the resource while it is the new builder, and the
            // inner map lambdas below shadow it with each list element.
            it.id = this.id
            it.meta = this.meta?.toBuilder()
            it.implicitRules = this.implicitRules?.toBuilder()
            it.language = this.language?.toBuilder()
            it.text = this.text?.toBuilder()
            // toMutableList gives the builder its own list, so adding or removing entries on the
            // builder leaves this instance's list unchanged.
            it.contained = this.contained.map { it.toBuilder() }.toMutableList()
            it.extension = this.extension.map { it.toBuilder() }.toMutableList()
            it.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
            it.identifier = this.identifier.map { it.toBuilder() }.toMutableList()
            // A missing authority stays null in the builder rather than becoming an empty
            // Reference builder.
            it.authority = this.authority?.toBuilder()
          }

  companion object {
  }

  /**
   * This is one recommendation entry. forecastStatus is its only field without a default, so it is
   * the only Builder constructor argument.
   */
  @Serializable(with = ImmunizationRecommendationRecommendationSerializer::class)
  data class Recommendation(
      override val id: kotlin.String? = null,
      override val extension: List<Extension> = emptyList(),
      override val modifierExtension: List<Extension> = emptyList(),
      val vaccineCode: List<CodeableConcept> = emptyList(),
      val targetDisease: List<CodeableConcept> = emptyList(),
      val contraindicatedVaccineCode: List<CodeableConcept> = emptyList(),
      val forecastStatus: CodeableConcept,
      val forecastReason: List<CodeableConcept> = emptyList(),
      val dateCriterion: List<DateCriterion> = emptyList(),
      val description: Markdown? = null,
      val series: String? = null,
      val doseNumber: String? = null,
      val seriesDoses: String? = null,
      val supportingImmunization: List<Reference> = emptyList(),
      val supportingPatientInformation: List<Reference> = emptyList(),
  ) : BackboneElement() {
    /**
     * Every other property can be left untouched, and build still succeeds with nulls and empty
     * lists.
     */
    class Builder(var forecastStatus: CodeableConcept.Builder) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var vaccineCode: MutableList<CodeableConcept.Builder> = mutableListOf()
      var targetDisease: MutableList<CodeableConcept.Builder> = mutableListOf()
      var contraindicatedVaccineCode: MutableList<CodeableConcept.Builder> = mutableListOf()
      var forecastReason: MutableList<CodeableConcept.Builder> = mutableListOf()
      var dateCriterion: MutableList<DateCriterion.Builder> = mutableListOf()
      var description: Markdown.Builder? = null
      /**
       * series, doseNumber and seriesDoses use this package's String type, hence String.Builder,
       * unlike id, which stays kotlin.String.
       */
      var series: String.Builder? = null
      var doseNumber: String.Builder? = null
      var seriesDoses: String.Builder? = null
      var supportingImmunization: MutableList<Reference.Builder> = mutableListOf()
      var supportingPatientInformation: MutableList<Reference.Builder> = mutableListOf()

      /**
       * Optional elements map null to null, and lists keep their length and order. forecastStatus
       * is the only element built without a null check, because the constructor makes it non-null.
       */
      fun build(): Recommendation =
          Recommendation(
              id = this.id,
              extension = this.extension.map { it.build() },
              modifierExtension = this.modifierExtension.map { it.build() },
              vaccineCode = this.vaccineCode.map { it.build() },
              targetDisease = this.targetDisease.map { it.build() },
              contraindicatedVaccineCode = this.contraindicatedVaccineCode.map { it.build() },
              forecastStatus = this.forecastStatus.build(),
              forecastReason = this.forecastReason.map { it.build() },
              dateCriterion = this.dateCriterion.map { it.build() },
              description = this.description?.build(),
              series = this.series?.build(),
              doseNumber = this.doseNumber?.build(),
              seriesDoses = this.seriesDoses?.build(),
              supportingImmunization = this.supportingImmunization.map { it.build() },
              supportingPatientInformation = this.supportingPatientInformation.map { it.build() },
          )
    }

    /**
     * This has the same shape as the outer toBuilder, with forecastStatus in the constructor and
     * the fourteen optional properties copied in the also block.
     */
    fun toBuilder(): Builder =
        Builder(forecastStatus = this.forecastStatus.toBuilder())
            .also {
              it.id = this.id
              it.extension = this.extension.map { it.toBuilder() }.toMutableList()
              it.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
              it.vaccineCode = this.vaccineCode.map { it.toBuilder() }.toMutableList()
              it.targetDisease = this.targetDisease.map { it.toBuilder() }.toMutableList()
              it.contraindicatedVaccineCode =
                  this.contraindicatedVaccineCode.map { it.toBuilder() }.toMutableList()
              it.forecastReason = this.forecastReason.map { it.toBuilder() }.toMutableList()
              // Each date criterion becomes its own builder through DateCriterion.toBuilder, so
              // nested edits go through those builders.
              it.dateCriterion = this.dateCriterion.map { it.toBuilder() }.toMutableList()
              it.description = this.description?.toBuilder()
              it.series = this.series?.toBuilder()
              it.doseNumber = this.doseNumber?.toBuilder()
              it.seriesDoses = this.seriesDoses?.toBuilder()
              it.supportingImmunization =
                  this.supportingImmunization.map { it.toBuilder() }.toMutableList()
              it.supportingPatientInformation =
                  this.supportingPatientInformation.map { it.toBuilder() }.toMutableList()
            }

    companion object {
    }

    /**
     * Pairs a coded kind of date with its DateTime value. Both are required, so both are Builder
     * constructor arguments.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationDateCriterionSerializer::class)
    data class DateCriterion(
        override val id: kotlin.String? = null,
        override val extension: List<Extension> = emptyList(),
        override val modifierExtension: List<Extension> = emptyList(),
        val code: CodeableConcept,
        val value: DateTime,
    ) : BackboneElement() {
      /**
       * code and value are var, so a builder can swap either one after construction and build
       * picks up the current value.
       */
      class Builder(var code: CodeableConcept.Builder, var value: DateTime.Builder) {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

        /**
         * code and value are built without null checks because their builder properties are
         * non-null.
         */
        fun build(): DateCriterion =
            DateCriterion(
                id = this.id,
                extension = this.extension.map { it.build() },
                modifierExtension = this.modifierExtension.map { it.build() },
                code = this.code.build(),
                value = this.value.build(),
            )
      }

      /**
       * Only id, extension and modifierExtension are optional here, so those three are the only
       * properties set in the also block.
       */
      fun toBuilder(): Builder =
          Builder(code = this.code.toBuilder(), value = this.value.toBuilder()).also {
            it.id = this.id
            it.extension = this.extension.map { it.toBuilder() }.toMutableList()
            it.modifierExtension = this.modifierExtension.map { it.toBuilder() }.toMutableList()
          }

      companion object {
      }
    }
  }
}
