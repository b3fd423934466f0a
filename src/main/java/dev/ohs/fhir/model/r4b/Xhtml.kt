/*
 * Holds an xhtml string with an optional id and extensions, and moves these between the immutable
 * value, a mutable Builder and a plain Element. toBuilder and Builder.build copy the value,
 * converting each extension to its builder and back.
 */
package dev.ohs.fhir.model.r4b

import kotlin.collections.List

data class Xhtml(
  override val id: kotlin.String? = null,
  override val extension: List<Extension> = listOf(),
  /** Actual xhtml content */
  val value: kotlin.String,
) : Element(id, extension) {
  fun toBuilder(): Builder = Builder(value = value).also { builder ->
    id?.let {
      builder.id = this.id
    }
    builder.extension = this.extension.map { element -> element.toBuilder() }.toMutableList()
  }

  /**
   * Returns null when there is no id and no extension, so bare content produces no empty Element.
   */
  fun toElement(): Element? = if(id == null && extension.isEmpty()) null else Element(
    id, extension
  )

  open class Builder(
    var value: kotlin.String,
  ) {
    var id: kotlin.String? = null
    
    var extension: List<Extension.Builder> = mutableListOf()
    
    fun build(): Xhtml = Xhtml(
      id = id,
      value = value,
      extension = extension.map{ builder -> builder.build() },
    )
  }
  
  companion object {
    /**
     * Joins a string with separately held id and extensions; a null element gives a null id and an
     * empty extension list.
     */
    fun of(value:kotlin.String, element: Element?): Xhtml = Xhtml(
      value = value,
      id = element?.id,
      extension =element?.extension ?: mutableListOf(),
    )
  }
}
