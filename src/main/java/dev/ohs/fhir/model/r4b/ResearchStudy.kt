/*
 * Models a research study record as an immutable data class paired with a mutable Builder, so
 * callers copy a study with toBuilder, edit the builder and call build to get a new immutable
 * value. Conversion in both directions goes field by field: nullable fields pass through a safe
 * call, so null stays null, and each list is mapped element by element. Arm and Objective are
 * nested elements that follow the same value-and-builder pattern, and the study holds them as
 * lists. ResearchStudyStatus maps the study status between its text codes and enum constants, with
 * fromCode as the inverse of code. Serialization for the study and both nested types goes through
 * the named serializer classes rather than a plugin-generated one.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ResearchStudyArmSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchStudyObjectiveSerializer
import dev.ohs.fhir.model.r4b.serializers.ResearchStudySerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Serialization is routed through ResearchStudySerializer, and the serial name "ResearchStudy" is
 * the type name recorded for this class in polymorphic output. status is the only constructor
 * parameter without a default, so every study must be created with a status.
 */
@Serializable(with = ResearchStudySerializer::class)
@SerialName("ResearchStudy")
data class ResearchStudy(
  override val id: kotlin.String? = null,
  override val meta: Meta? = null,
  override val implicitRules: Uri? = null,
  override val language: Code? = null,
  override val text: Narrative? = null,
  override val contained: kotlin.collections.List<Resource> = listOf(),
  override val extension: kotlin.collections.List<Extension> = listOf(),
  override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
  val identifier: kotlin.collections.List<Identifier> = listOf(),
  val title: String? = null,
  val protocol: kotlin.collections.List<Reference> = listOf(),
  val partOf: kotlin.collections.List<Reference> = listOf(),
  val status: Enumeration<ResearchStudyStatus>,
  val primaryPurposeType: CodeableConcept? = null,
  val phase: CodeableConcept? = null,
  val category: kotlin.collections.List<CodeableConcept> = listOf(),
  val focus: kotlin.collections.List<CodeableConcept> = listOf(),
  val condition: kotlin.collections.List<CodeableConcept> = listOf(),
  val contact: kotlin.collections.List<ContactDetail> = listOf(),
  val relatedArtifact: kotlin.collections.List<RelatedArtifact> = listOf(),
  val keyword: kotlin.collections.List<CodeableConcept> = listOf(),
  val location: kotlin.collections.List<CodeableConcept> = listOf(),
  val description: Markdown? = null,
  val enrollment: kotlin.collections.List<Reference> = listOf(),
  val period: Period? = null,
  val sponsor: Reference? = null,
  val principalInvestigator: Reference? = null,
  val site: kotlin.collections.List<Reference> = listOf(),
  val reasonStopped: CodeableConcept? = null,
  val note: kotlin.collections.List<Annotation> = listOf(),
  val arm: kotlin.collections.List<Arm> = listOf(),
  val objective: kotlin.collections.List<Objective> = listOf()
) : DomainResource() {

  // Builds the mutable mirror of this study, and the required status goes into the Builder
  // constructor. status is handed over as the same Enumeration object, not converted to a builder,
  // while id is a plain kotlin.String and is copied as is. Every other field is turned into its
  // own builder, so edits made through the returned builder never reach this immutable instance.
  override fun toBuilder(): Builder =
      Builder(status).also { builder ->
        builder.id = id
        // Each safe call keeps an absent value absent: a null meta gives a null meta builder, not
        // an empty one.
        builder.meta = meta?.toBuilder()
        builder.implicitRules = implicitRules?.toBuilder()
        builder.language = language?.toBuilder()
        builder.text = text?.toBuilder()
        // Each list is rebuilt as a new MutableList of builders, so an empty list gives an empty
        // mutable list and the builder can add or remove entries without touching this object's
        // read-only list. contained holds Resource values, so each entry becomes a
        // Resource.Builder.
        builder.contained = contained.map { it.toBuilder() }.toMutableList()
        builder.extension = extension.map { it.toBuilder() }.toMutableList()
        builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
        builder.identifier = identifier.map { it.toBuilder() }.toMutableList()
        // title uses the model's String type, which has its own builder, not kotlin.String; only
        // id fields use kotlin.String.
        builder.title = title?.toBuilder()
        builder.protocol = protocol.map { it.toBuilder() }.toMutableList()
        builder.partOf = partOf.map { it.toBuilder() }.toMutableList()
        builder.primaryPurposeType = primaryPurposeType?.toBuilder()
        builder.phase = phase?.toBuilder()
        builder.category = category.map { it.toBuilder() }.toMutableList()
        builder.focus = focus.map { it.toBuilder() }.toMutableList()
        builder.condition = condition.map { it.toBuilder() }.toMutableList()
        builder.contact = contact.map { it.toBuilder() }.toMutableList()
        builder.relatedArtifact = relatedArtifact.map { it.toBuilder() }.toMutableList()
        builder.keyword = keyword.map { it.toBuilder() }.toMutableList()
        builder.location = location.map { it.toBuilder() }.toMutableList()
        builder.description = description?.toBuilder()
        builder.enrollment = enrollment.map { it.toBuilder() }.toMutableList()
        builder.period = period?.toBuilder()
        builder.sponsor = sponsor?.toBuilder()
        builder.principalInvestigator = principalInvestigator?.toBuilder()
        builder.site = site.map { it.toBuilder() }.toMutableList()
        builder.reasonStopped = reasonStopped?.toBuilder()
        builder.note = note.map { it.toBuilder() }.toMutableList()
        // Nested arms and objectives go through their own toBuilder methods below, so the whole
        // tree becomes mutable in one call.
        builder.arm = arm.map { it.toBuilder() }.toMutableList()
        builder.objective = objective.map { it.toBuilder() }.toMutableList()
      }

  // Arm must have a name, since name is its only constructor parameter without a default; type and
  // description are optional.
  @Serializable(with = ResearchStudyArmSerializer::class)
  data class Arm(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    val name: String,
    val type: CodeableConcept? = null,
    val description: String? = null
  ) : BackboneElement() {

    /**
     * name has to be converted first because the Arm.Builder constructor requires it; the optional
     * fields are filled in afterward on the new builder.
     */
    fun toBuilder() =
        Builder(name.toBuilder()).also { builder ->
          builder.id = id
          builder.extension = extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.type = type?.toBuilder()
          builder.description = description?.toBuilder()
        }

    /**
     * Taking name in the constructor means an Arm.Builder can never hold a null name, so build
     * always has one to convert.
     */
    class Builder(var name: String.Builder) {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var type: CodeableConcept.Builder? = null
      var description: String.Builder? = null

      /**
       * Each call creates new values from the builder's current state, so later edits to the
       * builder do not change an Arm that was already built.
       */
      fun build(): Arm =
          Arm(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              name = name.build(),
              type = type?.build(),
              description = description?.build()
          )
    }

    companion object {
      // serializer() returning ResearchStudyArmSerializer is synthesized by the serialization plugin from the class annotation.
    }
  }

  // Every Objective field is optional, so its Builder needs no constructor arguments, and an
  // Objective with all defaults is valid.
  @Serializable(with = ResearchStudyObjectiveSerializer::class)
  data class Objective(
    override val id: kotlin.String? = null,
    override val extension: kotlin.collections.List<Extension> = listOf(),
    override val modifierExtension: kotlin.collections.List<Extension> = listOf(),
    val name: String? = null,
    val type: CodeableConcept? = null
  ) : BackboneElement() {

    /**
     * Mirrors Arm.toBuilder, but no field is required, so the builder starts empty and every field
     * is assigned afterward.
     */
    fun toBuilder() =
        Builder().also { builder ->
          builder.id = id
          builder.extension = extension.map { it.toBuilder() }.toMutableList()
          builder.modifierExtension = modifierExtension.map { it.toBuilder() }.toMutableList()
          builder.name = name?.toBuilder()
          builder.type = type?.toBuilder()
        }

    class Builder {
      var id: kotlin.String? = null
      var extension: MutableList<Extension.Builder> = mutableListOf()
      var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
      var name: String.Builder? = null
      var type: CodeableConcept.Builder? = null

      /**
       * Null builders become null fields and empty builder lists become empty lists, matching the
       * defaults of the Objective constructor.
       */
      fun build(): Objective =
          Objective(
              id = id,
              extension = extension.map { it.build() },
              modifierExtension = modifierExtension.map { it.build() },
              name = name?.build(),
              type = type?.build()
          )
    }

    companion object {
      // serializer() returning ResearchStudyObjectiveSerializer is synthesized by the serialization plugin from the class annotation.
    }
  }

  // Mutable counterpart of ResearchStudy. The required status is a constructor var, so it can be
  // replaced but is never missing. Every other field starts as null or an empty list, which
  // matches the data class defaults.
  class Builder(var status: Enumeration<ResearchStudyStatus>) : DomainResource.Builder() {
    var id: kotlin.String? = null
    var meta: Meta.Builder? = null
    var implicitRules: Uri.Builder? = null
    var language: Code.Builder? = null
    var text: Narrative.Builder? = null
    var contained: MutableList<Resource.Builder> = mutableListOf()
    var extension: MutableList<Extension.Builder> = mutableListOf()
    var modifierExtension: MutableList<Extension.Builder> = mutableListOf()
    var identifier: MutableList<Identifier.Builder> = mutableListOf()
    var title: String.Builder? = null
    var protocol: MutableList<Reference.Builder> = mutableListOf()
    var partOf: MutableList<Reference.Builder> = mutableListOf()
    var primaryPurposeType: CodeableConcept.Builder? = null
    var phase: CodeableConcept.Builder? = null
    var category: MutableList<CodeableConcept.Builder> = mutableListOf()
    var focus: MutableList<CodeableConcept.Builder> = mutableListOf()
    var condition: MutableList<CodeableConcept.Builder> = mutableListOf()
    var contact: MutableList<ContactDetail.Builder> = mutableListOf()
    var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()
    var keyword: MutableList<CodeableConcept.Builder> = mutableListOf()
    var location: MutableList<CodeableConcept.Builder> = mutableListOf()
    var description: Markdown.Builder? = null
    var enrollment: MutableList<Reference.Builder> = mutableListOf()
    var period: Period.Builder? = null
    var sponsor: Reference.Builder? = null
    var principalInvestigator: Reference.Builder? = null
    var site: MutableList<Reference.Builder> = mutableListOf()
    var reasonStopped: CodeableConcept.Builder? = null
    var note: MutableList<Annotation.Builder> = mutableListOf()
    var arm: MutableList<Arm.Builder> = mutableListOf()
    var objective: MutableList<Objective.Builder> = mutableListOf()

    /**
     * Turns every builder back into its immutable value: safe calls keep nulls, and each list of
     * builders is mapped to a read-only list. status is passed as it is, so the built study shares
     * the builder's Enumeration object.
     */
    override fun build(): ResearchStudy =
        ResearchStudy(
            id = id,
            meta = meta?.build(),
            implicitRules = implicitRules?.build(),
            language = language?.build(),
            text = text?.build(),
            contained = contained.map { it.build() },
            extension = extension.map { it.build() },
            modifierExtension = modifierExtension.map { it.build() },
            identifier = identifier.map { it.build() },
            title = title?.build(),
            protocol = protocol.map { it.build() },
            partOf = partOf.map { it.build() },
            status = status,
            primaryPurposeType = primaryPurposeType?.build(),
            phase = phase?.build(),
            category = category.map { it.build() },
            focus = focus.map { it.build() },
            condition = condition.map { it.build() },
            contact = contact.map { it.build() },
            relatedArtifact = relatedArtifact.map { it.build() },
            keyword = keyword.map { it.build() },
            location = location.map { it.build() },
            description = description?.build(),
            enrollment = enrollment.map { it.build() },
            period = period?.build(),
            sponsor = sponsor?.build(),
            principalInvestigator = principalInvestigator?.build(),
            site = site.map { it.build() },
            reasonStopped = reasonStopped?.build(),
            note = note.map { it.build() },
            arm = arm.map { it.build() },
            objective = objective.map { it.build() }
        )
  }

  // Status values for a study. Each constant supplies its own code and display by overriding the
  // abstract properties declared after the list of constants.
  enum class ResearchStudyStatus {
    Active {
      override val code: kotlin.String = "active"
      override val display: kotlin.String = "Active"
    },
    /**
     * Constant names use underscores where codes use hyphens: Administratively_Completed has the
     * code "administratively-completed" and the display "Administratively Completed".
     */
    Administratively_Completed {
      override val code: kotlin.String = "administratively-completed"
      override val display: kotlin.String = "Administratively Completed"
    },
    Approved {
      override val code: kotlin.String = "approved"
      override val display: kotlin.String = "Approved"
    },
    Closed_To_Accrual {
      override val code: kotlin.String = "closed-to-accrual"
      override val display: kotlin.String = "Closed to Accrual"
    },
    Closed_To_Accrual_And_Intervention {
      override val code: kotlin.String = "closed-to-accrual-and-intervention"
      override val display: kotlin.String = "Closed to Accrual and Intervention"
    },
    Completed {
      override val code: kotlin.String = "completed"
      override val display: kotlin.String = "Completed"
    },
    Disapproved {
      override val code: kotlin.String = "disapproved"
      override val display: kotlin.String = "Disapproved"
    },
    In_Review {
      override val code: kotlin.String = "in-review"
      override val display: kotlin.String = "In Review"
    },
    Temporarily_Closed_To_Accrual {
      override val code: kotlin.String = "temporarily-closed-to-accrual"
      override val display: kotlin.String = "Temporarily Closed to Accrual"
    },
    Temporarily_Closed_To_Accrual_And_Intervention {
      override val code: kotlin.String = "temporarily-closed-to-accrual-and-intervention"
      override val display: kotlin.String = "Temporarily Closed to Accrual and Intervention"
    },
    Withdrawn {
      override val code: kotlin.String = "withdrawn"
      override val display: kotlin.String = "Withdrawn"
    };

    /**
     * Every constant has the same system value, since it is declared once for the enum and not
     * overridden by any constant.
     */
    val system: kotlin.String = "http://hl7.org/fhir/research-study-status"

    abstract val code: kotlin.String

    abstract val display: kotlin.String

    /**
     * Returns the code, so string templates print "in-review" for In_Review rather than the
     * constant name; use name for the Kotlin identifier.
     */
    override fun toString(): kotlin.String = code

    companion object {
      /**
       * Inverse of code: the match is exact and case-sensitive, so "Active" or "in_review" throws
       * IllegalArgumentException, and only the eleven listed codes succeed. A new constant needs a
       * branch added here as well, or its code cannot be read back.
       */
      fun fromCode(code: kotlin.String): ResearchStudyStatus =
          when (code) {
            "active" -> Active
            "administratively-completed" -> Administratively_Completed
            "approved" -> Approved
            "closed-to-accrual" -> Closed_To_Accrual
            "closed-to-accrual-and-intervention" -> Closed_To_Accrual_And_Intervention
            "completed" -> Completed
            "disapproved" -> Disapproved
            "in-review" -> In_Review
            "temporarily-closed-to-accrual" -> Temporarily_Closed_To_Accrual
            "temporarily-closed-to-accrual-and-intervention" ->
                Temporarily_Closed_To_Accrual_And_Intervention
            "withdrawn" -> Withdrawn
            else -> throw IllegalArgumentException("Unknown code $code for enum ResearchStudyStatus")
          }
    }
  }

  companion object {
    // serializer() returning ResearchStudySerializer is synthesized by the serialization plugin from the class annotation.
  }
}
