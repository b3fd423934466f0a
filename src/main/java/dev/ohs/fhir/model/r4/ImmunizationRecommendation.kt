/*
 * Models a FHIR R4 ImmunizationRecommendation resource as immutable data classes, each paired with
 * a mutable Builder for editing. Calling toBuilder on a value turns each nested element into its
 * own builder and copies each list into a new mutable list. Builder.build reverses this by
 * building every nested builder into a new immutable value. Required fields are Builder
 * constructor parameters; optional ones are vars that start as null or as an empty list.
 * DoseNumber and SeriesDoses are sealed two-way choices, and serialization goes through the custom
 * serializers named in each @Serializable annotation.
 */
package dev.ohs.fhir.model.r4

import kotlin.collections.List

import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationDateCriterionSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationDoseNumberSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationRecommendationSeriesDosesSerializer
import dev.ohs.fhir.model.r4.serializers.ImmunizationRecommendationSerializer

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A patient's point-in-time set of recommendations (i.e. forecasting) according to a published
 * schedule with optional supporting justification.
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
  
  /** A unique identifier assigned to this particular recommendation record. */
  val identifier: List<Identifier> = emptyList(),
  
  /** The patient the recommendation(s) are for. */
  val patient: Reference,
  
  /**
   * The date the immunization recommendation(s) were created.
   *  This may be the same or after the date of any forecast evaluations.
   */
  val date: DateTime,
  
  /**
   * Indicates the authority who published the protocol (e.g. ACIP) that is being followed to
   * determine the recommendations.
   */
  val authority: Reference? = null,
  
  /** Vaccine administration recommendations. */
  val recommendation: List<Recommendation>
  
) : DomainResource() {
  
    /**
     * One forecast entry of the resource. forecastStatus is its only field without a default, so
     * it is the only required value; every list defaults to empty and every other single value to
     * null.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationSerializer::class)
  data class Recommendation(
  
    override val id: kotlin.String? = null,
    
    override val extension: List<Extension> = emptyList(),
    
    override val modifierExtension: List<Extension> = emptyList(),
    
    /**
     * Vaccine(s) or vaccine group that pertain to the recommendation.
     * 
     * Vaccine(s) that should be administered to fulfill the recommendation.
     */
    val vaccineCode: List<CodeableConcept> = emptyList(),
    
    /** The targeted disease for the recommendation. */
    val targetDisease: CodeableConcept? = null,
    
    /**
     * Vaccine(s) which should not be used to fulfill the recommendation.
     * 
     * Vaccine(s) which should not be used to fulfill the recommendation.
     */
    val contraindicatedVaccineCode: List<CodeableConcept> = emptyList(),
    
    /** Vaccine recommendation status. */
    val forecastStatus: CodeableConcept,
    
    /**
     * The reason for the assessment recommendation status.
     * 
     * The reason for the assessment recommendation status.
     */
    val forecastReason: List<CodeableConcept> = emptyList(),
    
    /** Vaccine date recommendations. */
    val dateCriterion: List<DateCriterion> = emptyList(),
    
    /** Contains the description about the protocol under which the vaccine was administered. */
    val description: dev.ohs.fhir.model.r4.String? = null,
    
    /** One possible path to achieve presumed immunity against a disease - within the context of an authority. */
    val series: dev.ohs.fhir.model.r4.String? = null,
    
    /**
     * Nominal position in the recommended series.
     * 
     * Indicates nominal position in a series.
     */
    val doseNumber: DoseNumber? = null,
    
    /**
     * The recommended number of doses to achieve immunity.
     * 
     * The recommended number of doses to achieve immunity.
     */
    val seriesDoses: SeriesDoses? = null,
    
    /** Immunization event history and/or evaluation that supports the status and recommendation. */
    val supportingImmunization: List<Reference> = emptyList(),
    
    /** Patient Information that supports the status and recommendation. Observations, adverse reactions, etc. */
    val supportingPatientInformation: List<Reference> = emptyList()
    
  ) : BackboneElement() {
    
        /**
         * Pairs a date with a code that says what kind of date it is. Both fields are required, so
         * neither has a default.
         */
        @Serializable(with = ImmunizationRecommendationRecommendationDateCriterionSerializer::class)
    data class DateCriterion(
    
      override val id: kotlin.String? = null,
      
      override val extension: List<Extension> = emptyList(),
      
      override val modifierExtension: List<Extension> = emptyList(),
      
      /** Date classification of recommendation. */
      val code: CodeableConcept,
      
      /** The date whose meaning is specified by dateCriterion.code. */
      val value: DateTime
      
    ) : BackboneElement() {
      
      /**
       * Passes the two required fields to the Builder constructor as builders, then copies the
       * optional fields. Each extension list is mapped into a new MutableList, so adding or
       * removing items in the builder does not change this instance's lists.
       */
      fun toBuilder(): Builder {
        val builder = Builder (
          code = code.toBuilder(),value = value.toBuilder()
        )
        builder.id = id
        builder.extension = extension.map{it.toBuilder()}.toMutableList()
        builder.modifierExtension = modifierExtension.map{it.toBuilder()}.toMutableList()
        return builder
      }
      
      /**
       * code and value are constructor parameters, so a builder cannot exist without the two
       * required fields; id and the extension lists can be set afterwards.
       */
      class Builder(
        var code: CodeableConcept.Builder,var value: DateTime.Builder
          
      ) {
        var id: kotlin.String? = null
        var extension: MutableList<Extension.Builder> = mutableListOf()
        var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
        
        /**
         * Builds each extension builder and both required builders into values. Arguments are
         * passed by name, so their order here does not matter.
         */
        fun build(): DateCriterion {
          return DateCriterion (
            id = id,
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },code = code.build(),value = value.build()
          )
        }
      }
      
      companion object {
      }
    }
    
    /**
     * A choice between a positive integer and a free-text dose number. The nested classes
     * PositiveInt and String shadow the top-level and kotlin types of the same name inside this
     * interface, which is why the wrapped value types use fully qualified names.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationDoseNumberSerializer::class)
    sealed interface DoseNumber {
      
      data class PositiveInt(
        val value: dev.ohs.fhir.model.r4.PositiveInt
      ) : DoseNumber
      
      data class String(
        val value: dev.ohs.fhir.model.r4.String
      ) : DoseNumber
      
      /**
       * Returns this only when it is the PositiveInt variant, otherwise null. Callers can read one
       * variant with ?. without writing a when over the sealed type.
       */
      fun asPositiveInt(): PositiveInt? = if (this is PositiveInt) this else null
      
      
      /**
       * Counterpart of asPositiveInt for the String variant; it returns null when the value holds
       * a PositiveInt.
       */
      fun asString(): String? = if (this is String) this else null
      
      
      companion object {
      
      
      
        /**
         * Builds the choice from two nullable candidates, with the integer taking priority.
         * Example: if both positiveIntValue and stringValue are non-null, the result is
         * PositiveInt(positiveIntValue) and the string is dropped. If only stringValue is set, the
         * result is String(stringValue). If both are null, the result is null, meaning the element
         * is absent.
         */
        internal fun from(
          positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,stringValue: dev.ohs.fhir.model.r4.String?
        ): DoseNumber? = when {
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
      }
    }
    
    /**
     * Same two-way choice as DoseNumber, used for the recommended total number of doses, with its
     * own serializer.
     */
    @Serializable(with = ImmunizationRecommendationRecommendationSeriesDosesSerializer::class)
    sealed interface SeriesDoses {
      
      data class PositiveInt(
        val value: dev.ohs.fhir.model.r4.PositiveInt
      ) : SeriesDoses
      
      data class String(
        val value: dev.ohs.fhir.model.r4.String
      ) : SeriesDoses
      
      fun asPositiveInt(): PositiveInt? = if (this is PositiveInt) this else null
      
      
      fun asString(): String? = if (this is String) this else null
      
      
      companion object {
      
      
      
        /**
         * Same priority as DoseNumber.from: a non-null integer wins over a string, and two nulls
         * give null.
         */
        internal fun from(
          positiveIntValue: dev.ohs.fhir.model.r4.PositiveInt?,stringValue: dev.ohs.fhir.model.r4.String?
        ): SeriesDoses? = when {
          positiveIntValue != null -> PositiveInt(positiveIntValue)
          stringValue != null -> String(stringValue)
          else -> null
        }
      }
    }
    
    /**
     * forecastStatus goes into the Builder constructor because it is required; every optional
     * field is then copied. Nullable elements map through ?. so absent values stay null in the
     * builder.
     */
    fun toBuilder(): Builder {
      val builder = Builder (
        forecastStatus = forecastStatus.toBuilder()
      )
      builder.id = id
      builder.extension = extension.map{it.toBuilder()}.toMutableList()
      builder.modifierExtension = modifierExtension.map{it.toBuilder()}.toMutableList()
      builder.vaccineCode = vaccineCode.map{it.toBuilder()}.toMutableList()
      builder.targetDisease = targetDisease?.toBuilder()
      builder.contraindicatedVaccineCode = contraindicatedVaccineCode.map{it.toBuilder()}.toMutableList()
      builder.forecastReason = forecastReason.map{it.toBuilder()}.toMutableList()
      builder.dateCriterion = dateCriterion.map{it.toBuilder()}.toMutableList()
      builder.description = description?.toBuilder()
      builder.series = series?.toBuilder()
      // doseNumber and seriesDoses have no builder type, so the builder holds the same choice
      // instances as this object rather than converted copies.
      builder.doseNumber = doseNumber
      builder.seriesDoses = seriesDoses
      builder.supportingImmunization = supportingImmunization.map{it.toBuilder()}.toMutableList()
      builder.supportingPatientInformation = supportingPatientInformation.map{it.toBuilder()}.toMutableList()
      return builder
    }
    
    /**
     * Only forecastStatus is a constructor parameter. Every other field can be left unset, and
     * build then produces null or an empty list for it.
     */
    class Builder(
      var forecastStatus: CodeableConcept.Builder
        
    ) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var vaccineCode: MutableList<CodeableConcept.Builder> = mutableListOf()
      var targetDisease: CodeableConcept.Builder? = null
      var contraindicatedVaccineCode: MutableList<CodeableConcept.Builder> = mutableListOf()
      var forecastReason: MutableList<CodeableConcept.Builder> = mutableListOf()
      var dateCriterion: MutableList<DateCriterion.Builder> = mutableListOf()
      var description: dev.ohs.fhir.model.r4.String.Builder? = null
      var series: dev.ohs.fhir.model.r4.String.Builder? = null
      var doseNumber: DoseNumber? = null
      var seriesDoses: SeriesDoses? = null
      var supportingImmunization: MutableList<Reference.Builder> = mutableListOf()
      var supportingPatientInformation: MutableList<Reference.Builder> = mutableListOf()
      
      /**
       * Each builder list becomes an immutable List of built values, and nullable builders become
       * null when unset. The two choice fields pass through unchanged.
       */
      fun build(): Recommendation {
        return Recommendation (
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
    }
    
    companion object {
    }
  }
  
  /**
   * patient, date and the recommendation list go into the Builder constructor because they are
   * required; the recommendation list is converted entry by entry into Recommendation builders.
   * Nothing here rejects an empty recommendation list.
   */
  override fun toBuilder(): Builder {
    val builder = Builder (
      patient = patient.toBuilder(),date = date.toBuilder(),recommendation = recommendation.map{it.toBuilder()}.toMutableList()
    )
    builder.id = id
    builder.meta = meta?.toBuilder()
    builder.implicitRules = implicitRules?.toBuilder()
    builder.language = language?.toBuilder()
    builder.text = text?.toBuilder()
    builder.contained = contained.map{it.toBuilder()}.toMutableList()
    builder.extension = extension.map{it.toBuilder()}.toMutableList()
    builder.modifierExtension = modifierExtension.map{it.toBuilder()}.toMutableList()
    builder.identifier = identifier.map{it.toBuilder()}.toMutableList()
    builder.authority = authority?.toBuilder()
    return builder
  }
  
  /**
   * Extends DomainResource.Builder so that the override of toBuilder can return this concrete
   * type. The three required resource fields are constructor vars, so they can be replaced after
   * construction but are never null.
   */
  class Builder(
    var patient: Reference.Builder,var date: DateTime.Builder,var recommendation: MutableList<Recommendation.Builder>
      
  ) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var authority: Reference.Builder? = null
    
    /**
     * Builds every nested builder, including each recommendation builder, into a new
     * ImmunizationRecommendation. Unset optional builders yield null, and empty builder lists
     * yield empty lists.
     */
    override fun build(): ImmunizationRecommendation {
      return ImmunizationRecommendation (
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        identifier = identifier.map { it.build() },patient = patient.build(),date = date.build(),authority = authority?.build(),recommendation = recommendation.map { it.build() }
      )
    }
  }
  
  companion object {
  }
}
