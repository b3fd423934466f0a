package dev.ohs.fhir.model.r4b

import kotlin.collections.List

import dev.ohs.fhir.model.r4b.serializers.CodeableReferenceSerializer
import kotlinx.serialization.Serializable

/**
 * A reference to a resource (by instance), or instead, a reference to a concept defined in a
 * terminology or ontology (by class).
 */
@Serializable(with = CodeableReferenceSerializer::class)
data class CodeableReference(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  /** A reference to a concept - e.g. the information is identified by its general class. */
  val concept: CodeableConcept? = null,
  /** A reference to a resource the provides exact details about the information being referenced. */
  val reference: Reference? = null,
) : Element() {

  /**
   * Concept and reference stay null when absent, and extensions go into a new mutable list of
   * builders.
   */
  fun toBuilder(): Builder {
    val source = this
    val output = Builder()
    output.id = source.id
    output.extension = source.extension.map { it.toBuilder() }.toMutableList()
    output.concept = source.concept?.toBuilder()
    output.reference = source.reference?.toBuilder()
    return output
  }

  /**
   * A fresh builder has no id, no extensions, no concept and no reference, so build() on it yields
   * an empty CodeableReference.
   */
  open class Builder {
    /** A reference to a concept - e.g. the information is identified by its general class. */
    var concept: CodeableConcept.Builder? = null

    var id: kotlin.String? = null
    var extension: MutableList<Extension.Builder> = mutableListOf<Extension.Builder>()

    /**
     * A reference to a resource the provides exact details about the information being referenced.
     */
    var reference: Reference.Builder? = null

    /**
     * Concept and reference are built independently. Nothing here requires either one, so both may
     * be null or both may be set.
     */
    fun build(): CodeableReference = CodeableReference(
        id = this.id,
        extension = this.extension.map { it.build() },
        concept = this.concept?.build(),
        reference = this.reference?.build(),
      )
  }
}
