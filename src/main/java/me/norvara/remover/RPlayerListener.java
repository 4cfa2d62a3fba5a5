package me.norvara.remover;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerListener;
import org.bukkit.inventory.ItemStack;

/**
 * Remover player listener
 * 
 */
public class RPlayerListener extends PlayerListener {

	private final int MAX_BLOCKS = 1500; // Maximum number of blocks that everyone can erase.
    public boolean primed = false;
	public HashMap<Block, Integer> towerid = null; // Original type id of selected blocks
    public HashMap<Block, Byte> towerdata= null;    // Original data byte of selected blocks
    private final Remover plugin;
	Block primedBlock;   // When this is not null it means that a primedBlock has been selected and that it awaits confirmation/cancellation
	Player owner;        // The player whose selection is primed

   
    
    public RPlayerListener(final Remover instance) {
        plugin = instance;
    }

    /*
     * Function called whenever a player clicks a block.
     */
    public void onPlayerInteract(PlayerInteractEvent event) {
    	
    	// Ignore clicks that are not on blocks
    	Block block = event.getClickedBlock();
    	if(block instanceof Block){
    		Player p = event.getPlayer();
            ItemStack itemInHand = p.getItemInHand();
            int itemid = itemInHand.getTypeId();
            // While nothing is primed, the stored originals are dropped so the next selection
            // records fresh ones.
            if(primed == false){
            	towerid = null;
            	towerdata = null;
            }
            
            Action click = event.getAction();
            
            
            
            // Tool usage only allowed if user has permission or is OP
            if (p.hasPermission("remover.*") | p.isOp()){
            	if(itemid==plugin.configTool && (primedBlock==null || p.equals(owner))){
            		ArrayList<Block> tower = new ArrayList<Block>();
            		// While primed, the maps from the selection are kept, because the blocks now
            		// hold marker values and re-recording would lose the originals.
            		if(primed==false){
            			towerid = new HashMap<Block, Integer>();
            			towerdata = new HashMap<Block, Byte>();
            		}
            		// The tower is built from the clicked block; while primed, cancel and confirm
            		// act on the recorded selection instead.
            		buildTowerBlockList(block, tower, towerid, towerdata);
            		if(primed){tower = new ArrayList<Block>(towerid.keySet());}
                	if((click.compareTo(Action.LEFT_CLICK_BLOCK)==0 || click.compareTo(Action.RIGHT_CLICK_BLOCK)==0 && !block.equals(primedBlock)) && primedBlock!=null){
                		if(primed){
                    		for(int i=0; i < tower.size(); i++){
                    			int undo = towerid.get(tower.get(i));
                    			Byte unda = towerdata.get(tower.get(i));
                    			// A data byte of 0 restores only the type id; otherwise type and
                    			// data are restored together.
                    			if(unda.byteValue()==0){
                    				tower.get(i).setTypeId(undo);
                    			}else{
                    				tower.get(i).setTypeIdAndData(undo, unda, true);
                    			}
                    			primedBlock=null;
                    			primed=false;
                    		}
                		}
                		p.sendMessage(ChatColor.GREEN + "[Remover] Remove cancelled !"); 
                	}else if(click.compareTo(Action.RIGHT_CLICK_BLOCK)==0){
                		// Confirming needs a right click on the exact primed block; with nothing
                		// primed, a right click starts a new selection.
                		if(primedBlock!=null && primedBlock.equals(block)){
                			for(int i=0; i < tower.size(); i++){
                        		tower.get(i).setTypeId(0);
                        	}
                			primedBlock=null;
                			primed=false;
                        	p.sendMessage(ChatColor.GREEN + "[Remover] Succesfully removed " + tower.size() + " blocks!");
                		}else{
                			// The search stops adding at MAX_BLOCKS, so a capped selection has
                			// exactly 1500 entries and fails this strict check.
                			if(tower.size()<MAX_BLOCKS){
                				primedBlock=block;
                				owner=p;
                				primed=true;
                				for(int i=0;i<tower.size();i++){
                					// Selected blocks become type 35, and the clicked block gets a
                					// distinct data value so it can be found again.
                					tower.get(i).setTypeIdAndData(35, (byte)6, true);
                				}
                				primedBlock.setTypeIdAndData(35, (byte)10, true);
                				p.sendMessage(ChatColor.GREEN + "[Remover]  Selection done (" + ChatColor.GRAY + tower.size() + " blocks" + ChatColor.GREEN + ") !");
                				p.sendMessage(ChatColor.GREEN + "[Remover]  (right click >> confirm) (left click >> cancel) !");
                        	}else{
                            p.sendMessage(ChatColor.RED + "[Remover] Reached Block limit! Try another selection");
                        	}
                		}
                		
                	}
                	

            	}
            }else if(itemid==plugin.configTool){
            	p.sendMessage(ChatColor.RED + "[Remover] You don´t have permission for that" + ChatColor.GRAY + "(node: remover.*)");
            }
    	}
    }
    
    
    // Function to select tower blocks. It recursively adds non-air blocks to the list given as parameter
    private void buildTowerBlockList(Block block, ArrayList<Block> list, HashMap<Block, Integer> id, HashMap<Block, Byte> data){
    	if(block instanceof Block){
            World world = block.getWorld();
            Location loc = block.getLocation();
            list.add(block);
            // Originals are recorded only before priming, never over the marker blocks.
            if(primed==false){id.put(block, block.getTypeId());}
            if(primed==false){data.put(block, block.getData());}

            // Neighbours are above and the four horizontal sides, never below, so the selection
            // spreads upward and sideways only.
            Location[] locs = new Location[5];
            locs[0]=new Location(world, loc.getX(), loc.getY()+1, loc.getZ());
            locs[1]=new Location(world, loc.getX()+1, loc.getY(), loc.getZ());
            locs[2]=new Location(world, loc.getX()-1, loc.getY(), loc.getZ());
            locs[3]=new Location(world, loc.getX(), loc.getY(), loc.getZ()+1);
            locs[4]=new Location(world, loc.getX(), loc.getY(), loc.getZ()-1);
            
            for(int i = 0; i<5; i++){
            	Block newBlock = world.getBlockAt(locs[i]);
	            // Air is never added, and the contains check stops revisiting blocks.
	            if(list.size()<MAX_BLOCKS && newBlock instanceof Block && newBlock.getTypeId()!=0 && !list.contains(newBlock)){
	            	buildTowerBlockList(newBlock, list, id, data);
	            }
            }
    	}
    }
    
    // Removes the given block and every block stacked above it, returns the number of non-air blocks removed
    public int removeOneBlockTower(Block block){
    	// Example: stone at y=126 with air above removes 1 block, and recursion ends when y+1
    	// reaches 128.
    	int blocksDeleted;
    	World world = block.getWorld();
        Location loc = block.getLocation();
        boolean notAir = block.getTypeId()!=0;
        block.setTypeId(0);
        double newY = loc.getY() + 1;    
        if(newY < 128){
            // If above block of this block exists then remove it too.
            int total=0;
            Location newLoc = new Location(world, loc.getX(), newY, loc.getZ());
            Block newBlock = world.getBlockAt(newLoc);
            if(newBlock instanceof Block){
        		total+=this.removeOneBlockTower(newBlock);
        	}
            if(notAir){blocksDeleted=total+1;}else{blocksDeleted=total;}
        }else{
        	if(notAir){blocksDeleted=1;}else{blocksDeleted=0;}
        }
        return blocksDeleted;
    }
}
