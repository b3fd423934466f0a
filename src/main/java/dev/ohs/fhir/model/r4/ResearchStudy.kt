/*
 * Represents a ResearchStudy resource as an immutable data class with nested Arm and Objective
 * elements, a status enum, and a mutable builder for the resource and for each nested element.
 * Only status and an arm's name have no default, so they are the builders' constructor arguments,
 * while every other field starts null or empty. Editing goes through toBuilder, which turns each
 * nested element into its builder, and then build, which builds each one back into a new value and
 * keeps list order. kotlinx.serialization uses the serializers named in the annotations for the
 * resource, Arm and Objective.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.ResearchStudyArmSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchStudyObjectiveSerializer
import dev.ohs.fhir.model.r4.serializers.ResearchStudySerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A process where a researcher or organization plans and then executes a series of steps intended to increase the field of healthcare-related knowledge.  This includes studies of safety, efficacy, comparative effectiveness and other information about medications, devices, therapies and other interventional and investigative techniques.  A ResearchStudy involves the gathering of information about human or animal subjects.
 */
@Serializable(with = ResearchStudySerializer::class)
@SerialName("ResearchStudy")
public data class ResearchStudy(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val identifier: List<Identifier> = emptyList(),
  public val title: String? = null,
  public val protocol: List<Reference> = emptyList(),
  public val partOf: List<Reference> = emptyList(),
  public val status: Enumeration<ResearchStudy.ResearchStudyStatus>,
  public val primaryPurposeType: CodeableConcept? = null,
  public val phase: CodeableConcept? = null,
  public val category: List<CodeableConcept> = emptyList(),
  public val focus: List<CodeableConcept> = emptyList(),
  public val condition: List<CodeableConcept> = emptyList(),
  public val contact: List<ContactDetail> = emptyList(),
  public val relatedArtifact: List<RelatedArtifact> = emptyList(),
  public val keyword: List<CodeableConcept> = emptyList(),
  public val location: List<CodeableConcept> = emptyList(),
  public val description: Markdown? = null,
  public val enrollment: List<Reference> = emptyList(),
  public val period: Period? = null,
  public val sponsor: Reference? = null,
  public val principalInvestigator: Reference? = null,
  public val site: List<Reference> = emptyList(),
  public val reasonStopped: CodeableConcept? = null,
  public val note: List<Annotation> = emptyList(),
  public val arm: List<ResearchStudy.Arm> = emptyList(),
  public val objective: List<ResearchStudy.Objective> = emptyList(),
) : DomainResource() {
  // One arm of the study. name is required and uses the model's String type, not kotlin.String, so
  // the builder holds it as a String.Builder.
  @Serializable(with = ResearchStudyArmSerializer::class)
  public data class Arm(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String,
    public val type: CodeableConcept? = null,
    public val description: String? = null,
  ) : BackboneElement() {
    /**
     * name goes to the Builder constructor already converted, and the other fields are copied
     * inside apply. type and description stay null when absent.
     */
    public fun toBuilder(): Builder =
      Builder(name.toBuilder()).apply {
        id = this@Arm.id
        extension = this@Arm.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Arm.modifierExtension.map { it.toBuilder() }.toMutableList()
        type = this@Arm.type?.toBuilder()
        description = this@Arm.description?.toBuilder()
      }

    /**
     * Because name is a non-null constructor parameter, an Arm.Builder always has a name to build,
     * and Arm's required field is always filled.
     */
    public class Builder(
      public var name: String.Builder,
    ) {
      /**
       * Plain kotlin.String, copied directly rather than through a builder.
       */
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var type: CodeableConcept.Builder? = null

      public var description: String.Builder? = null

      /**
       * Builds name unconditionally and the optional fields only when set; extensions keep their
       * order.
       */
      public fun build(): ResearchStudy.Arm =
        ResearchStudy.Arm(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name.build(),
          type = type?.build(),
          description = description?.build(),
        )
    }
  }

  // An objective of the study in which every property has a default. Objective() and
  // Objective.Builder().build() therefore produce equal objectives with nothing set.
  @Serializable(with = ResearchStudyObjectiveSerializer::class)
  public data class Objective(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val name: String? = null,
    public val type: CodeableConcept? = null,
  ) : BackboneElement() {
    /**
     * Builder takes no constructor arguments because Objective has no required field.
     */
    public fun toBuilder(): Builder =
      Builder().apply {
        id = this@Objective.id
        extension = this@Objective.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Objective.modifierExtension.map { it.toBuilder() }.toMutableList()
        name = this@Objective.name?.toBuilder()
        type = this@Objective.type?.toBuilder()
      }

    /**
     * All vars start null or empty, so an untouched builder builds an empty Objective.
     */
    public class Builder {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public var name: String.Builder? = null

      public var type: CodeableConcept.Builder? = null

      /**
       * Builds name and type only when present and maps the extension lists in order.
       */
      public fun build(): ResearchStudy.Objective =
        ResearchStudy.Objective(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          name = name?.build(),
          type = type?.build(),
        )
    }
  }

  // Lifecycle states of the study, each holding its code, system and display text; all eleven
  // entries share the same system.
  public enum class ResearchStudyStatus(
    public val code: kotlin.String,
    public val system: kotlin.String,
    public val display: kotlin.String?,
  ) {
    /**
     * The first argument is the code that fromCode accepts and toString returns; fromCode matches
     * by code, not by ordinal or name.
     */
    Active("active", "http://hl7.org/fhir/research-study-status", "Active"),
    AdministrativelyCompleted("administratively-completed", "http://hl7.org/fhir/research-study-status", "Administratively Completed"),
    Approved("approved", "http://hl7.org/fhir/research-study-status", "Approved"),
    ClosedToAccrual("closed-to-accrual", "http://hl7.org/fhir/research-study-status", "Closed to Accrual"),
    ClosedToAccrualAndIntervention("closed-to-accrual-and-intervention", "http://hl7.org/fhir/research-study-status", "Closed to Accrual and Intervention"),
    Completed("completed", "http://hl7.org/fhir/research-study-status", "Completed"),
    Disapproved("disapproved", "http://hl7.org/fhir/research-study-status", "Disapproved"),
    InReview("in-review", "http://hl7.org/fhir/research-study-status", "In Review"),
    TemporarilyClosedToAccrual("temporarily-closed-to-accrual", "http://hl7.org/fhir/research-study-status", "Temporarily Closed to Accrual"),
    TemporarilyClosedToAccrualAndIntervention("temporarily-closed-to-accrual-and-intervention", "http://hl7.org/fhir/research-study-status", "Temporarily Closed to Accrual and Intervention"),
    Withdrawn("withdrawn", "http://hl7.org/fhir/research-study-status", "Withdrawn");

    /**
     * Prints the code, so ClosedToAccrual appears as closed-to-accrual.
     */
    override fun toString(): kotlin.String = code

    public companion object {
      /**
       * Exact, case-sensitive match on the eleven codes: fromCode("in-review") returns InReview,
       * and any other string throws IllegalArgumentException naming the code.
       */
      public fun fromCode(code: kotlin.String): ResearchStudyStatus =
        when (code) {
          "active" -> Active
          "administratively-completed" -> AdministrativelyCompleted
          "approved" -> Approved
          "closed-to-accrual" -> ClosedToAccrual
          "closed-to-accrual-and-intervention" -> ClosedToAccrualAndIntervention
          "completed" -> Completed
          "disapproved" -> Disapproved
          "in-review" -> InReview
          "temporarily-closed-to-accrual" -> TemporarilyClosedToAccrual
          "temporarily-closed-to-accrual-and-intervention" -> TemporarilyClosedToAccrualAndIntervention
          "withdrawn" -> Withdrawn
          else -> throw IllegalArgumentException("Unknown code $code for enum ResearchStudyStatus")
        }
    }
  }

  // Passes status to the Builder constructor and copies everything else inside apply.
  // this@ResearchStudy is needed because the builder's properties share these names. Element
  // fields become builders, and id is copied directly.
  public override fun toBuilder(): Builder =
    Builder(status).apply {
      id = this@ResearchStudy.id
      meta = this@ResearchStudy.meta?.toBuilder()
      implicitRules = this@ResearchStudy.implicitRules?.toBuilder()
      language = this@ResearchStudy.language?.toBuilder()
      text = this@ResearchStudy.text?.toBuilder()
      // Each contained resource becomes its own builder, and order is kept.
      contained = this@ResearchStudy.contained.map { it.toBuilder() }.toMutableList()
      extension = this@ResearchStudy.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@ResearchStudy.modifierExtension.map { it.toBuilder() }.toMutableList()
      identifier = this@ResearchStudy.identifier.map { it.toBuilder() }.toMutableList()
      title = this@ResearchStudy.title?.toBuilder()
      protocol = this@ResearchStudy.protocol.map { it.toBuilder() }.toMutableList()
      partOf = this@ResearchStudy.partOf.map { it.toBuilder() }.toMutableList()
      primaryPurposeType = this@ResearchStudy.primaryPurposeType?.toBuilder()
      phase = this@ResearchStudy.phase?.toBuilder()
      category = this@ResearchStudy.category.map { it.toBuilder() }.toMutableList()
      focus = this@ResearchStudy.focus.map { it.toBuilder() }.toMutableList()
      condition = this@ResearchStudy.condition.map { it.toBuilder() }.toMutableList()
      contact = this@ResearchStudy.contact.map { it.toBuilder() }.toMutableList()
      relatedArtifact = this@ResearchStudy.relatedArtifact.map { it.toBuilder() }.toMutableList()
      keyword = this@ResearchStudy.keyword.map { it.toBuilder() }.toMutableList()
      location = this@ResearchStudy.location.map { it.toBuilder() }.toMutableList()
      description = this@ResearchStudy.description?.toBuilder()
      enrollment = this@ResearchStudy.enrollment.map { it.toBuilder() }.toMutableList()
      period = this@ResearchStudy.period?.toBuilder()
      // sponsor and principalInvestigator are single optional references; null stays null.
      sponsor = this@ResearchStudy.sponsor?.toBuilder()
      principalInvestigator = this@ResearchStudy.principalInvestigator?.toBuilder()
      site = this@ResearchStudy.site.map { it.toBuilder() }.toMutableList()
      reasonStopped = this@ResearchStudy.reasonStopped?.toBuilder()
      note = this@ResearchStudy.note.map { it.toBuilder() }.toMutableList()
      // Arms and objectives become their own builders, so they are edited through the builder's
      // lists, not through the data objects.
      arm = this@ResearchStudy.arm.map { it.toBuilder() }.toMutableList()
      objective = this@ResearchStudy.objective.map { it.toBuilder() }.toMutableList()
    }

  // Mutable form of ResearchStudy; status is its only constructor argument because it is the
  // resource's only field without a default.
  public class Builder(
    public var status: Enumeration<ResearchStudy.ResearchStudyStatus>,
  ) : DomainResource.Builder() {
    /**
     * Plain kotlin.String; the simple name String in this package means the model's own type.
     */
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
     * Holds the model String's builder; null leaves title absent.
     */
    public var title: String.Builder? = null

    public var protocol: MutableList<Reference.Builder> = mutableListOf()

    public var partOf: MutableList<Reference.Builder> = mutableListOf()

    public var primaryPurposeType: CodeableConcept.Builder? = null

    public var phase: CodeableConcept.Builder? = null

    public var category: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var focus: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var condition: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var contact: MutableList<ContactDetail.Builder> = mutableListOf()

    public var relatedArtifact: MutableList<RelatedArtifact.Builder> = mutableListOf()

    public var keyword: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var location: MutableList<CodeableConcept.Builder> = mutableListOf()

    public var description: Markdown.Builder? = null

    public var enrollment: MutableList<Reference.Builder> = mutableListOf()

    public var period: Period.Builder? = null

    public var sponsor: Reference.Builder? = null

    public var principalInvestigator: Reference.Builder? = null

    public var site: MutableList<Reference.Builder> = mutableListOf()

    public var reasonStopped: CodeableConcept.Builder? = null

    public var note: MutableList<Annotation.Builder> = mutableListOf()

    /**
     * Each Arm.Builder already holds its required name, so building the list cannot leave an arm
     * without one.
     */
    public var arm: MutableList<ResearchStudy.Arm.Builder> = mutableListOf()

    /**
     * Objective builders need no arguments, so entries can be added as Objective.Builder().
     */
    public var objective: MutableList<ResearchStudy.Objective.Builder> = mutableListOf()

    /**
     * Converts back to the immutable resource: optional fields through ?. calls, every list
     * through map in order, and status passed through. Any exception from a nested build
     * propagates, and no ResearchStudy is returned.
     */
    public override fun build(): ResearchStudy =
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
        objective = objective.map { it.build() },
      )
  }
}
