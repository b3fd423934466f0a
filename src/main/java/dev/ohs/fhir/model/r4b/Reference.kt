/*
 * Represents a link to another resource through a reference string, type, identifier and display
 * text, all optional. toBuilder and the Builder's build convert each field and the extension list
 * in opposite directions.
 */
package dev.ohs.fhir.model.r4b

import dev.ohs.fhir.model.r4b.serializers.ReferenceSerializer
import kotlin.collections.List
import kotlinx.serialization.Serializable

/** A reference from one resource to another. */
@Serializable(with = ReferenceSerializer::class)
data class Reference(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = emptyList(),
  val reference: String? = null,
  val type: Uri? = null,
  val identifier: Identifier? = null,
  val display: String? = null,
) : Element() {
  open fun toBuilder(): Builder = Builder().also { b ->
    b.id = id
    b.extension = extension.map { it.toBuilder() }.toMutableList()
    b.reference = reference?.toBuilder()
    b.type = type?.toBuilder()
    b.identifier = identifier?.toBuilder()
    b.display = display?.toBuilder()
  }

  /**
   * Every field defaults to null or empty, so Builder().build() is valid. Unqualified String here
   * resolves to the package's own String type, not kotlin.String, because same-package
   * declarations outrank default imports; that is why id spells out kotlin.String.
   */
  open class Builder {
    open var id: kotlin.String? = null
    open var extension: MutableList<Extension.Builder> = mutableListOf()
    open var reference: String.Builder? = null
    open var type: Uri.Builder? = null
    open var identifier: Identifier.Builder? = null
    open var display: String.Builder? = null

    open fun build(): Reference = Reference(
      id = id,
      extension = extension.map { it.build() },
      reference = reference?.build(),
      type = type?.build(),
      identifier = identifier?.build(),
      display = display?.build(),
    )
  }
}
