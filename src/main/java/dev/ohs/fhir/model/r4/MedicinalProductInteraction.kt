/*
 * Holds an immutable medicinal product interaction resource and its nested interactant entries,
 * each paired with a mutable Builder. toBuilder converts each child to its own builder and each
 * list to a new MutableList, and build calls build on every child builder to produce a new
 * instance. Each interactant names its item through a sealed choice of Reference or
 * CodeableConcept, carried through the builder unchanged. The description field uses the package's
 * own String element type, which has a Builder, while id spells out kotlin.String to tell the two
 * apart.
 */
package dev.ohs.fhir.model.r4

import dev.ohs.fhir.model.r4.serializers.MedicinalProductInteractionInteractantItemSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductInteractionInteractantSerializer
import dev.ohs.fhir.model.r4.serializers.MedicinalProductInteractionSerializer
import kotlin.collections.List
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The interactions of the medicinal product with other medicinal products, or other forms of interactions.
 */
@Serializable(with = MedicinalProductInteractionSerializer::class)
@SerialName("MedicinalProductInteraction")
public data class MedicinalProductInteraction(
  public override val id: kotlin.String? = null,
  public override val meta: Meta? = null,
  public override val implicitRules: Uri? = null,
  public override val language: Code? = null,
  public override val text: Narrative? = null,
  public override val contained: List<Resource> = emptyList(),
  public override val extension: List<Extension> = emptyList(),
  public override val modifierExtension: List<Extension> = emptyList(),
  public val subject: List<dev.ohs.fhir.model.r4.Reference> = emptyList(),
  public val description: String? = null,
  public val interactant: List<MedicinalProductInteraction.Interactant> = emptyList(),
  public val type: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val effect: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val incidence: dev.ohs.fhir.model.r4.CodeableConcept? = null,
  public val management: dev.ohs.fhir.model.r4.CodeableConcept? = null,
) : DomainResource() {
  /**
   * One party to the interaction; item has no default, so every Interactant carries one.
   */
  @Serializable(with = MedicinalProductInteractionInteractantSerializer::class)
  public data class Interactant(
    public override val id: kotlin.String? = null,
    public override val extension: List<Extension> = emptyList(),
    public override val modifierExtension: List<Extension> = emptyList(),
    public val item: MedicinalProductInteraction.Interactant.Item,
  ) : BackboneElement() {
    /**
     * Choice value for the interactant; Reference is listed first here, the reverse of the order
     * in the indication model's medication choice.
     */
    @Serializable(with = MedicinalProductInteractionInteractantItemSerializer::class)
    public sealed interface Item {
      public data class Reference(public val `value`: dev.ohs.fhir.model.r4.Reference) : Item

      public data class CodeableConcept(public val `value`: dev.ohs.fhir.model.r4.CodeableConcept) : Item

      public fun asReference(): Reference? = this as? Reference

      public fun asCodeableConcept(): CodeableConcept? = this as? CodeableConcept

      public companion object {
        /**
         * Reference takes priority: from(r, c) gives Reference(r) and drops c, from(null, c) gives
         * CodeableConcept(c), and from(null, null) gives null.
         */
        internal fun from(
          referenceValue: dev.ohs.fhir.model.r4.Reference?,
          codeableConceptValue: dev.ohs.fhir.model.r4.CodeableConcept?,
        ): Item? =
          when {
            referenceValue != null -> Reference(referenceValue)
            codeableConceptValue != null -> CodeableConcept(codeableConceptValue)
            else -> null
          }
      }
    }

    /**
     * item is passed to the constructor as the same object because it is required and has no
     * builder; only id and the extension lists are set in apply.
     */
    public fun toBuilder(): Builder =
      Builder(item).apply {
        id = this@Interactant.id
        extension = this@Interactant.extension.map { it.toBuilder() }.toMutableList()
        modifierExtension = this@Interactant.modifierExtension.map { it.toBuilder() }.toMutableList()
      }

    /**
     * Requiring item at construction ensures build always has one.
     */
    public class Builder(
      public var item: MedicinalProductInteraction.Interactant.Item,
    ) {
      public var id: kotlin.String? = null

      public var extension: MutableList<Extension.Builder> = mutableListOf()

      public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

      public fun build(): MedicinalProductInteraction.Interactant =
        MedicinalProductInteraction.Interactant(
          id = id,
          extension = extension.map { it.build() },
          modifierExtension = modifierExtension.map { it.build() },
          item = item,
        )
    }
  }

  public override fun toBuilder(): Builder =
    Builder().apply {
      id = this@MedicinalProductInteraction.id
      meta = this@MedicinalProductInteraction.meta?.toBuilder()
      implicitRules = this@MedicinalProductInteraction.implicitRules?.toBuilder()
      language = this@MedicinalProductInteraction.language?.toBuilder()
      text = this@MedicinalProductInteraction.text?.toBuilder()
      contained = this@MedicinalProductInteraction.contained.map { it.toBuilder() }.toMutableList()
      extension = this@MedicinalProductInteraction.extension.map { it.toBuilder() }.toMutableList()
      modifierExtension = this@MedicinalProductInteraction.modifierExtension.map { it.toBuilder() }.toMutableList()
      subject = this@MedicinalProductInteraction.subject.map { it.toBuilder() }.toMutableList()
      // description is the package's String element, so it converts to a String.Builder like any
      // other element, and a null description stays null.
      description = this@MedicinalProductInteraction.description?.toBuilder()
      interactant = this@MedicinalProductInteraction.interactant.map { it.toBuilder() }.toMutableList()
      type = this@MedicinalProductInteraction.type?.toBuilder()
      effect = this@MedicinalProductInteraction.effect?.toBuilder()
      incidence = this@MedicinalProductInteraction.incidence?.toBuilder()
      management = this@MedicinalProductInteraction.management?.toBuilder()
    }

  public class Builder : DomainResource.Builder() {
    public var id: kotlin.String? = null

    public var meta: Meta.Builder? = null

    public var implicitRules: Uri.Builder? = null

    public var language: Code.Builder? = null

    public var text: Narrative.Builder? = null

    public var contained: MutableList<Resource.Builder> = mutableListOf()

    public var extension: MutableList<Extension.Builder> = mutableListOf()

    public var modifierExtension: MutableList<Extension.Builder> = mutableListOf()

    public var subject: MutableList<dev.ohs.fhir.model.r4.Reference.Builder> = mutableListOf()

    /**
     * Builder for the description element, not a plain kotlin.String; assign null to leave it
     * absent.
     */
    public var description: String.Builder? = null

    public var interactant: MutableList<MedicinalProductInteraction.Interactant.Builder> = mutableListOf()

    public var type: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var effect: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var incidence: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    public var management: dev.ohs.fhir.model.r4.CodeableConcept.Builder? = null

    /**
     * Rebuilds every field; interactant builders pass their item through unchanged, and empty
     * lists yield empty lists.
     */
    public override fun build(): MedicinalProductInteraction =
      MedicinalProductInteraction(
        id = id,
        meta = meta?.build(),
        implicitRules = implicitRules?.build(),
        language = language?.build(),
        text = text?.build(),
        contained = contained.map { it.build() },
        extension = extension.map { it.build() },
        modifierExtension = modifierExtension.map { it.build() },
        subject = subject.map { it.build() },
        description = description?.build(),
        interactant = interactant.map { it.build() },
        type = type?.build(),
        effect = effect?.build(),
        incidence = incidence?.build(),
        management = management?.build(),
      )
  }
}
