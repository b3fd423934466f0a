/*
 * Holds an immutable coding value and converts it to and from a mutable Builder: toBuilder turns
 * each nested field into its builder, callers edit those builders, and build turns them back into
 * values. No field lacks a default, so Builder() with no arguments builds a Coding whose fields
 * are all null or empty.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.CodingSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A reference to a code defined by a terminology system. */
@Serializable(with = CodingSerializer::class)
data class Coding(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val system: Uri? = null,
  val version: String? = null,
  val code: Code? = null,
  val display: String? = null,
  val userSelected: Boolean? = null,
) : Element() {
  /**
   * The extension list is mapped into a new MutableList, so adding or removing builders there
   * leaves this Coding's own list untouched; null fields stay null through the ?. calls.
   */
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.system = system?.toBuilder()
    b.version = version?.toBuilder()
    b.code = code?.toBuilder()
    b.display = display?.toBuilder()
    b.userSelected = userSelected?.toBuilder()
  }

  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var system: Uri.Builder? = null
    open var version: String.Builder? = null
    open var code: Code.Builder? = null
    open var display: String.Builder? = null
    open var userSelected: Boolean.Builder? = null

    open fun build(): Coding = Coding(
      id = id,
      extension = extension.map { it.build() },
      system = system?.build(),
      version = version?.build(),
      code = code?.build(),
      display = display?.build(),
      userSelected = userSelected?.build(),
    )
  }
}
